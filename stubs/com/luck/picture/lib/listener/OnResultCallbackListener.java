package com.luck.picture.lib.listener;

import java.util.List;

/** Stand-in for PictureSelector 2's result listener (not served). */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
