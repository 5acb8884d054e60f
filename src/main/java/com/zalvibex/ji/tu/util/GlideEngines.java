/*
 * Makes a new loader on every createGlideEngine call and loads each path into its ImageView with
 * Glide, following the given context's lifecycle.
 */
package com.zalvibex.ji.tu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loader, through Glide.
 */
public class GlideEngines implements ImageEngine {
    public static GlideEngines createGlideEngine() {
        return new GlideEngines();
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
