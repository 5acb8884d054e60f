/*
 * Lets the user pick pictures for a puzzle. Device pictures loaded through MediaUtils fill a
 * three-column grid, and the top bar's right button sends the chosen image paths to
 * PuzzleActivity. The adapter holds both the list and the selection queried by isCheck and
 * getImgs.
 */
package com.zalvibex.ji.tu.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.ad.AdActivity;
import com.zalvibex.ji.tu.adapter.TupianAdapyer1;
import com.zalvibex.ji.tu.entity.MediaModel;
import com.zalvibex.ji.tu.util.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

public class PinTuActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private TupianAdapyer1 tupianAdapyer1;
    @BindView(R.id.banner_container)
    ViewGroup bannerView;

    @Override
    protected void init() {
        topbar.setTitle("图片选择");
        topbar.addLeftImageButton(R.mipmap.back_write, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topbar.addRightImageButton(R.mipmap.xuanzebg1, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the adapter reports a selection. The paths then go out
                // under the key keyOfPuzzleFiles, and this screen finishes so back does not return
                // to the picker.
                if (tupianAdapyer1.isCheck()) {
                    Intent intent = new Intent(mActivity, PuzzleActivity.class);
                    intent.putStringArrayListExtra("keyOfPuzzleFiles",
                            tupianAdapyer1.getImgs());
                    startActivity(intent);
                    finish();
                }
            }
        });
        // The adapter is created before loadPictures so the callback always has one to fill;
        // setNewInstance replaces its data with the loaded models.
        tupianAdapyer1 = new TupianAdapyer1();
        MediaUtils.loadPictures(mActivity, new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> models) {
                tupianAdapyer1.setNewInstance(models);
            }
        });
        list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        list.setAdapter(tupianAdapyer1);
        loadDialogAd();
        showBannerAd(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tupian;
    }
}
