/*
 * Shows three tiles in a vertical list and opens a screen for each tapped position: 0 opens the
 * puzzle chooser, 1 the picture chooser with a type extra, and 2 settings. Positions follow the
 * order of icons given to MineAdapter.
 */
package com.zalvibex.ji.tu.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvibex.ji.tu.R
import com.zalvibex.ji.tu.activity.PinTuActivity
import com.zalvibex.ji.tu.activity.SettingActivity
import com.zalvibex.ji.tu.activity.TuPianActivity
import com.zalvibex.ji.tu.adapter.MineAdapter
import com.zalvibex.ji.tu.base.BaseFragment

/**
 * Second page: the puzzle chooser, the draw board (type 6 of the picture chooser) and settings.
 */
class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initKotlinWidget() {
        // Icon order decides which screen each position opens in the when below.
        val mineAdapter = MineAdapter(arrayListOf(R.mipmap.mine_pt, R.mipmap.mine_hb, R.mipmap.mine_sz))
        mineAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> startActivity(Intent(mContext, PinTuActivity::class.java))
                // The picture chooser reads "type" to decide what happens with the chosen picture.
                1 -> startActivity(Intent(mContext, TuPianActivity::class.java).putExtra("type", 6))
                2 -> startActivity(Intent(mContext, SettingActivity::class.java))
            }
        }
        // LinearLayoutManager without an orientation lays the tiles out vertically.
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.list).adapter = mineAdapter
    }
}
