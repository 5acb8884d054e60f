package com.zalvibex.ji.tu.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.ad.AdActivity;
import com.zalvibex.ji.tu.util.ImageUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;

import java.util.function.IntConsumer;

/**
 * Base of the editor screens: shows the picture under "picturePath" with the screen's tools
 * below it, and saves the edited picture as MyActivity does (the right top-bar button waits for
 * the video ad, then adCloseCallBack writes it).
 */
public abstract class EditActivity extends AdActivity {
    protected ImageView mainImage;
    protected LinearLayout bottomGallery;
    /** The picture as loaded. */
    protected Bitmap source;
    /** The edited picture: shown, and written on save. */
    protected Bitmap bitmap;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void init() {
        initTopBar(findViewById(R.id.top_bar), getTitle().toString());
        mainImage = findViewById(R.id.main_image);
        bottomGallery = findViewById(R.id.bottom_gallery);
        source = loadSource();
        show(source);
        initTools();
        loadDialogAd();
        showBannerAd(findViewById(R.id.banner_container));
    }

    protected abstract void initTools();

    protected Bitmap loadSource() {
        return loadPicture(getIntent().getStringExtra("picturePath"));
    }

    protected void initTopBar(QMUITopBarLayout topBar, String title) {
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_write, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.save_write, R.id.top_bar_right_image).setOnClickListener(v -> showVideoAd());
    }

    /** The picture at the path, sampled to about the screen's size, as a bitmap that can be drawn on. */
    protected Bitmap loadPicture(String path) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap picture = BitmapUtils.getSampledBitmap(path, metrics.widthPixels, metrics.heightPixels);
        return picture == null ? null : picture.copy(Bitmap.Config.ARGB_8888, true);
    }

    protected void show(Bitmap edited) {
        bitmap = edited;
        mainImage.setImageBitmap(edited);
    }

    /** A copy of the picture as loaded, drawn through the colour matrix. */
    protected Bitmap filter(ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    protected SeekBar addSeekBar(String label, int max, int progress) {
        TextView text = new TextView(this);
        text.setText(label);
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        bottomGallery.addView(text);
        bottomGallery.addView(seekBar);
        return seekBar;
    }

    protected static void onChange(SeekBar seekBar, IntConsumer action) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                action.accept(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    protected Bitmap result() {
        return bitmap;
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        String path = ImageUtils.saveBitmapJPG(this, result());
        ImageUtils.refreshSystemAlbum(this, path);
        Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show();
        finish();
    }
}
