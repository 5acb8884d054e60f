/*
 * Gives the path held by PictureSelector's LocalMedia.
 */
package com.zalvibex.ji.tu.util;

import com.luck.picture.lib.entity.LocalMedia;

public class FileUtils {
    public static String getGalleryMediaPath(LocalMedia media) {
        return media.getPath();
    }
}
