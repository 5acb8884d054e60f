/*
 * Unlike PictureSelector 2, which opens its own picker screen, forResult here shows this program's
 * PickerDialog, allowing one pick or nine.
 */
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import picker.PickerDialog;

/** Stand-in for PictureSelector 2's selection settings (not served): engine, single or multiple. */
public final class PictureSelectionModel {
    private final Activity activity;
    private ImageEngine engine;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        int max = selectionMode == PictureConfig.SINGLE ? 1 : 9;
        PickerDialog.show(activity, max, engine::loadImage, new PickerDialog.Callback() {
            public void onResult(List<String> paths) {
                List<LocalMedia> result = new ArrayList<>();
                for (String path : paths) {
                    result.add(new LocalMedia(path));
                }
                listener.onResult(result);
            }

            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
