/*
 * Reads image paths and display names from MediaStore on a new thread, then hands the whole list
 * to the callback on the activity's UI thread.
 */
package com.zalvibex.ji.tu.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zalvibex.ji.tu.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {
    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> models);
    }

    /**
     * Reads the device's pictures, newest first, off the main thread and hands them to the
     * callback on it.
     */
    public static void loadPictures(Activity activity, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> models = new ArrayList<>();
            // The projection puts DATA first and DISPLAY_NAME second, which fixes the column
            // indexes 0 and 1 read below.
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                // A null cursor is skipped by try-with-resources and leaves the list empty, so the
                // callback still runs and gets no pictures.
                while (cursor != null && cursor.moveToNext()) {
                    models.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
                }
            }
            // If the query throws, the thread ends here and the callback is never called.
            activity.runOnUiThread(() -> callback.callback(models));
        }).start();
    }
}
