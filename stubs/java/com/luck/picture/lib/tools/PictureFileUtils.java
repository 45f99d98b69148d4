/*
 * Stand-in for PictureSelector's com.luck.picture.lib.tools.PictureFileUtils (not served for
 * android.support). The stand-in keeps the pictures it hands to the app in one cache folder;
 * deleteCacheDirFile empties it.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private static final String CACHE_DIR_NAME = "picture_cache";

    private PictureFileUtils() {
    }

    /** 选图、拍照得到的图片副本所在的缓存目录 */
    public static File getPictureCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 删除缓存目录中的图片 */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_DIR_NAME).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
