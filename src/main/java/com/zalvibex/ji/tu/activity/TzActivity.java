package com.zalvibex.ji.tu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.fragment.StickersFragment;

/**
 * 贴纸: each tapped sticker is drawn onto the picture, centred, a quarter of its width.
 */
public class TzActivity extends EditActivity {

    @Override
    protected void initTools() {
        // A recreated screen gets its sticker list back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.bottom_gallery) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_gallery, new StickersFragment()).commit();
        }
    }

    public void addStickers(int resId) {
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float width = result.getWidth() / 4f, height = width * sticker.getHeight() / sticker.getWidth();
        float left = (result.getWidth() - width) / 2, top = (result.getHeight() - height) / 2;
        new Canvas(result).drawBitmap(sticker, null, new RectF(left, top, left + width, top + height), new Paint(Paint.FILTER_BITMAP_FLAG));
        show(result);
    }
}
