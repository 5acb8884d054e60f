package com.luck.picture.lib.config;

/** Stand-in for PictureSelector 2's media types (not served): pictures only. */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
