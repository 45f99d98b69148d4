/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (the served 2.7 build
 * is androidx-based). The options the system picker has (count, single choice, kept selection,
 * crop result) are carried to PictureSelectorActivity; the looks of the library's own gallery
 * (span count, theme, bottom bar, camera tile) and compression have no counterpart there.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean single;
    private boolean enableCrop;
    private ArrayList<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera, int mimeType) {
        this.activity = activity;
        this.camera = camera;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.single = selectionMode == PictureConfig.SINGLE;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** 已选图片：结果中保留它们，新选的追加在后面 */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /** 打开系统相册/相机，结果回到 activity 的 onActivityResult(requestCode, ...) */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, single ? 1 : maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_SINGLE, single);
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop);
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION, selectionMedia);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 预览：用能查看图片的应用打开第 position 张 */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // PictureSelector opens its own preview screen over the list. This stub instead hands the
        // one image to whatever installed app can view it, and does nothing if none can.
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = TextUtils.isEmpty(media.getCutPath()) ? media.getPath() : media.getCutPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            intent.setData(Uri.parse(path));
        } else {
            Uri uri = path.startsWith("content:") ? Uri.parse(path) : PictureSelectorActivity.uriForFile(activity, new File(path));
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // 没有能查看图片的应用
        }
    }
}
