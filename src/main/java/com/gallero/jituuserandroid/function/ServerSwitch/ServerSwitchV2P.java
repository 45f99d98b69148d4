/*
 * Pairs a view with server-switch success and coded-failure callbacks with an abstract presenter
 * that takes an IP and a port as strings.
 */
package com.gallero.jituuserandroid.function.ServerSwitch;

import com.library.base.mvp.FramePresenter;

public interface ServerSwitchV2P {

    interface SView {

        void serverSwitchSuccess();

        void serverSwitchFailed(int code, String message);
    }

    abstract class Presenter extends FramePresenter<SView> {

        //服务器切换
        public abstract void serverSwitch(String ip, String port);
    }

}
