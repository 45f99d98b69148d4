/*
 * Declares the update check: the presenter asks for the latest app version, and the view gets
 * either the new version, its download url and notes, or a no-update message.
 */
package com.gallero.jituuserandroid.function.general.updateversion;

import com.library.base.mvp.FramePresenter;

public interface UpdateVersionV2P {
    interface View {

        void haveNewVersion(String version, String url, String content);

        void noNewVersion(String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void checkVersion();

    }
}
