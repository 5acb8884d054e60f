/*
 * Shows four textures in a horizontal list. A tap stretches the chosen texture over a copy of
 * source at about half opacity and shows it. Starting from source means a new texture replaces the
 * previous one.
 */
package com.zalvibex.ji.tu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.adapter.WlAdpter;

import java.util.Arrays;
import java.util.List;

/**
 * 纹理: a tap lays that texture over the picture, half transparent.
 */
public class WlActivity extends EditActivity {

    @Override
    protected void initTools() {
        // The list order decides which texture each tapped position uses.
        List<Integer> textures = Arrays.asList(R.mipmap.wl1, R.mipmap.wl2, R.mipmap.wl3, R.mipmap.wl4);
        WlAdpter adapter = new WlAdpter(textures);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Source is copied to a mutable bitmap, so it stays untouched for later taps.
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // 128 out of 255 is about half opacity.
            paint.setAlpha(128);
            Bitmap texture = BitmapFactory.decodeResource(getResources(), textures.get(position));
            // A null source rect takes the whole texture, stretched to the picture's size without
            // keeping its aspect.
            new Canvas(result).drawBitmap(texture, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
            show(result);
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        bottomGallery.addView(list);
    }
}
