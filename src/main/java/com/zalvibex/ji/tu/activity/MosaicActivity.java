/*
 * Uses its own layout and init around a mosaic view instead of the base image view. The loaded
 * picture goes into DrawMosaicView, and the seek bar sets the brush width as 10 plus its progress.
 * On save, the picture is taken from the view rather than from bitmap.
 */
package com.zalvibex.ji.tu.activity;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.zalvibex.ji.tu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yyx.beautifylib.view.mosaic.DrawMosaicView;

/**
 * 马赛克: finger strokes turn the picture into mosaic; the seek bar sets the brush width.
 */
public class MosaicActivity extends EditActivity {
    QMUITopBarLayout topbar;
    DrawMosaicView mosaic;
    SeekBar brightness;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mosaic;
    }

    @Override
    protected void init() {
        initTopBar(topbar, getTitle().toString());
        source = loadSource();
        // With an unreadable picture the view gets nothing to draw on.
        if (source != null) mosaic.setMosaicBitmap(source);
        initTools();
        loadDialogAd();
        showBannerAd(findViewById(R.id.banner_container));
    }

    @Override
    protected void initTools() {
        onChange(brightness, progress -> mosaic.setMosaicBrushWidth(10 + progress));
        // Comes after onChange so the listener can pass 10 + 30 = 40 to the view as the starting
        // width.
        brightness.setProgress(30);
    }

    @Override
    protected Bitmap result() {
        return mosaic.getMosaicBitmap();
    }
}
