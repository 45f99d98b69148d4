/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (the library is not served
 * for android.support). Holds the members the app calls, plus the crop path the stand-in fills.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * 一张图片：原图路径与裁剪后路径
 */
public class LocalMedia implements Serializable {

    private String path;
    private String cutPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
