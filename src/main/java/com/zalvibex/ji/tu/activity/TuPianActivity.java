/*
 * Image picker that lists device pictures in a three-column grid and, when the top bar's right
 * button is pressed, forwards the first checked picture's path to the editor chosen by the "type"
 * extra, then closes. MediaUtils fills the adapter, whose checkList holds the selection. The same
 * forwarding runs if AdActivity delivers an ad-close event for this class, since both paths call
 * adCloseCallBack.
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
import com.zalvibex.ji.tu.adapter.TupianAdapyer;
import com.zalvibex.ji.tu.entity.MediaModel;
import com.zalvibex.ji.tu.util.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

public class TuPianActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private TupianAdapyer tupianAdapyer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    /**
     * Selects which editor receives the picture; init reads it from the launching intent, giving 1
     * when the extra is missing.
     */
    private int type = 0;


    @Override
    protected void init() {
        topbar.setTitle("图片选择");
        topbar.addLeftImageButton(R.mipmap.back_write, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        loadDialogAd();
        showBannerAd(bannerView);
        // The right button calls adCloseCallBack directly rather than showing an ad, so pressing
        // it always forwards the selection and finishes.
        topbar.addRightImageButton(R.mipmap.xuanzebg1, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCloseCallBack();
            }
        });
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        tupianAdapyer = new TupianAdapyer();
        MediaUtils.loadPictures(mActivity, new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> mediaModelArrayList) {
                // A null or empty result leaves the adapter without data, so the grid stays empty
                // and adCloseCallBack later finds no checked picture.
                if (mediaModelArrayList != null && mediaModelArrayList.size() > 0) {
                    tupianAdapyer.addData(mediaModelArrayList);
                    tupianAdapyer.setNewInstance(mediaModelArrayList);
                }
            }
        });
        list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        list.setAdapter(tupianAdapyer);
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Types 1 to 6 map to TzActivity, WzActivity, LjActivity, EnhanceActivity, MosaicActivity
        // and DrawBaseActivity; only checkList's first entry is sent, so with two pictures checked
        // the second is ignored.
        if (type == 1) {
            if (tupianAdapyer.checkList != null && tupianAdapyer.checkList.size() > 0) {
                Intent intent = new Intent(mActivity, TzActivity.class);
                intent.putExtra("picturePath", tupianAdapyer.checkList.get(0).getPath());
                startActivity(intent);
            }
        } else if (type == 2) { //文字传递选择的选择图片
            if (tupianAdapyer.checkList != null && tupianAdapyer.checkList.size() > 0) {
                Intent intent = new Intent(mActivity, WzActivity.class);
                intent.putExtra("picturePath", tupianAdapyer.checkList.get(0).getPath());
                startActivity(intent);
            }
        } else if (type == 3) {
            if (tupianAdapyer.checkList != null && tupianAdapyer.checkList.size() > 0) {
                Intent intent = new Intent(mActivity, LjActivity.class);
                intent.putExtra("picturePath", tupianAdapyer.checkList.get(0).getPath());
                startActivity(intent);
            }
        } else if (type == 4) {  // 增强传递选择的选择图片
            if (tupianAdapyer.checkList != null && tupianAdapyer.checkList.size() > 0) {
                Intent intent = new Intent(mActivity, EnhanceActivity.class);
                intent.putExtra("picturePath", tupianAdapyer.checkList.get(0).getPath());
                startActivity(intent);
            }
        } else if (type == 5) { //马赛克传递选择的图片
            if (tupianAdapyer.checkList != null && tupianAdapyer.checkList.size() > 0) {
                Intent intent = new Intent(mActivity, MosaicActivity.class);
                intent.putExtra("picturePath", tupianAdapyer.checkList.get(0).getPath());
                startActivity(intent);
            }
        } else if (type == 6) {  // 画板传递选择的选择图片
            if (tupianAdapyer.checkList != null && tupianAdapyer.checkList.size() > 0) {
                Intent intent = new Intent(mActivity, DrawBaseActivity.class);
                // The path goes under "camera_path" here, unlike the other five targets, which
                // receive it as "picturePath".
                intent.putExtra("camera_path", tupianAdapyer.checkList.get(0).getPath());
                startActivity(intent);
            }
        }
        // Runs for every type, including unknown values and an empty selection, so the picker
        // closes even when nothing is forwarded.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tupian;
    }
}
