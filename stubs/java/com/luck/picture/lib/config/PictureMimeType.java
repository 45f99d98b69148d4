/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (not served for
 * android.support): the media kinds the app asks for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** 全部（图片、视频、音频） */
    public static int ofAll() {
        return 0;
    }

    /** 仅图片 */
    public static int ofImage() {
        return 1;
    }
}
