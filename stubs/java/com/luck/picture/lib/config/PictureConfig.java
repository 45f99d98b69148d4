/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (not served for
 * android.support): the request codes and the selection mode the app uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** 单选 */
    public static final int SINGLE = 1;

    /** 相册选择的请求码 */
    public static final int CHOOSE_REQUEST = 188;

    /** 拍照的请求码 */
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
