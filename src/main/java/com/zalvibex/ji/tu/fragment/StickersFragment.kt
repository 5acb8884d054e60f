/*
 * Shows a fixed set of sticker images in a three-column grid and passes the tapped sticker's
 * drawable id to the host screen. getData is called once per initKotlinWidget, and that same list
 * feeds the adapter and resolves click positions, so position and id always match.
 */
package com.zalvibex.ji.tu.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvibex.ji.tu.R
import com.zalvibex.ji.tu.activity.TzActivity
import com.zalvibex.ji.tu.adapter.StickersAdapter
import com.zalvibex.ji.tu.base.BaseFragment
import java.util.ArrayList

/**
 * Hosted by TzActivity, so a tapped sticker is added to that screen directly.
 */
class StickersFragment : BaseFragment() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_stickers
    }

    override fun initKotlinWidget() {

        val data = getData()

        val adpter = StickersAdapter(data)

        // The host must be a TzActivity; any other host makes this cast throw ClassCastException
        // when a sticker is tapped.
        adpter.setOnItemClickListener { adapter, view, position ->

            (requireActivity() as TzActivity).addStickers(data[position])
        }
        // Three columns give seven rows for the 20 stickers, with two in the last row.
        requireView().findViewById<RecyclerView>(R.id.recycler_stickers).layoutManager=
            GridLayoutManager(context,3)

        requireView().findViewById<RecyclerView>(R.id.recycler_stickers).adapter=adpter

    }

    /**
     * Mipmap ids in display order. The grid position of each sticker equals its index here, and
     * that index is what the click listener looks up.
     */
    private fun getData(): ArrayList<Int> {
        return arrayListOf<Int>(
            R.mipmap.tz1,
            R.mipmap.tz3,
            R.mipmap.tz4,
            R.mipmap.tz5,
            R.mipmap.tz6,
            R.mipmap.tz7,
            R.mipmap.tz8,
            R.mipmap.tz9,

            R.mipmap.tz10,
            R.mipmap.tz11,
            R.mipmap.tz12,
            R.mipmap.tz13,
            R.mipmap.tz14,
            R.mipmap.tz15,
            R.mipmap.tz16,
            R.mipmap.tz17,
            R.mipmap.tz18,
            R.mipmap.tz19,
            R.mipmap.tz20,
            R.mipmap.tz21
        )
    }


}
