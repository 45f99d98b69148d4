/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (the served 2.7 build is
 * androidx-based and does not fit this android.support app). Picking goes through the system
 * picker or camera (see PictureSelectorActivity); the pictures come back to the calling
 * activity's onActivityResult and are read with obtainMultipleResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** 从相册选择 */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false, mimeType);
    }

    /** 拍照 */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true, mimeType);
    }

    /** 预览：主题由查看图片的应用决定，样式号不再使用 */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, false, PictureMimeType.ofImage());
    }

    /** 取出选择结果；没有结果时返回空列表 */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        if (result instanceof List) {
            return (List<LocalMedia>) result;
        }
        return new ArrayList<>();
    }
}
