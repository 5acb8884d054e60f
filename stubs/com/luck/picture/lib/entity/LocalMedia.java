package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector 2's picked file (not served). */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
