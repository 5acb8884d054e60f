package com.luck.picture.lib;

import androidx.fragment.app.Fragment;

/** Stand-in for PictureSelector 2 (not served): opens the picker over the device's pictures. */
public final class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(fragment.requireActivity());
    }
}
