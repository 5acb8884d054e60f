package com.zalvibex.ji.tu.util;

import com.luck.picture.lib.entity.LocalMedia;

public class FileUtils {
    /**
     * The file path of a picture picked from the gallery.
     */
    public static String getGalleryMediaPath(LocalMedia media) {
        return media.getPath();
    }
}
