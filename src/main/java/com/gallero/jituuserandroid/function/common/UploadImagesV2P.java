/*
 * Declares the image-upload contract: the presenter uploads a list of local file paths, and the
 * View receives either one result string or a failure code and message.
 */
package com.gallero.jituuserandroid.function.common;

import com.library.base.mvp.FramePresenter;

import java.util.List;

/**
 * 上传图片
 */
public interface UploadImagesV2P {

    interface View {

        void uploadImageSuccess(String url);

        void uploadImageFailed(String errorCode, String errorMsg);
    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 上传图片
         *
         * @param pathList
         */
        public abstract void uploadImage(List<String> pathList);
    }
}
