package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for PictureSelector 2's image loader, which the app hands in (not served). */
public interface ImageEngine {
    void loadImage(Context context, String path, ImageView imageView);
}
