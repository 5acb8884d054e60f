package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.PickerDialog;

/** Stand-in for EasyPhotos' album settings (not served): up to count photos, chosen in order. */
public final class AlbumBuilder {
    private final Activity activity;
    private final ImageEngine engine;
    private int count = 1;

    AlbumBuilder(Activity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Ignored here; in EasyPhotos this flag shows or hides the album's puzzle button.
     */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public void start(SelectCallback callback) {
        PickerDialog.show(activity, count, engine::loadImage, new PickerDialog.Callback() {
            public void onResult(List<String> paths) {
                ArrayList<Photo> photos = new ArrayList<>();
                for (String path : paths) {
                    photos.add(new Photo(new File(path).getName(), path));
                }
                // Always false for isOriginal: no original-size choice here.
                callback.onResult(photos, new ArrayList<>(paths), false);
            }

            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
