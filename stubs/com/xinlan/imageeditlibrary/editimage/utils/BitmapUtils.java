package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for imageeditlibrary's bitmap helper (not published). */
public final class BitmapUtils {
    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least
     * width x height; null when the file can't be decoded.
     */
    public static Bitmap getSampledBitmap(String filePath, int width, int height) {
        if (filePath == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
