package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for EasyPhotos' image loader, which the app hands in (not served). */
public interface ImageEngine {
    void loadImage(Context context, String path, ImageView imageView);
}
