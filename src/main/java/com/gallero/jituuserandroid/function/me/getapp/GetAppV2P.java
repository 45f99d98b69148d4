/*
 * Pairs a View that gets a String result or a failure code and message with a Presenter whose
 * getApp starts the request.
 */
package com.gallero.jituuserandroid.function.me.getapp;

import com.library.base.mvp.FramePresenter;

public interface GetAppV2P {
    interface View{
        void getAppSuccess(String content);
        void getAppFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<GetAppV2P.View> {

        public abstract void getApp();
    }
}
