package com.zalvibex.ji.tu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.zalvibex.ji.tu.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {
    /**
     * Writes the bitmap as a JPEG with a new name under App's picture folder and returns its
     * path, or null when it can't be written.
     */
    public static String saveBitmapJPG(Context context, Bitmap bitmap) {
        try {
            File file = File.createTempFile("IMG_", ".jpg", new File(((App) context.getApplicationContext()).getImgPath()));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void refreshSystemAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
