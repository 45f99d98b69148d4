/*
 * Declares the new message check contract: the presenter asks, and the view receives a single
 * boolean.
 */
package com.gallero.jituuserandroid.function.home.havenewmessage;

import com.library.base.mvp.FramePresenter;

/**
 * 是否有最新消息接口协议
 */

public interface HaveNewMessageV2P {

    // Presenter层接口
    abstract class Presenter extends FramePresenter<View> {
        public abstract void checkHaveNewMessage();
    }

    interface View {
        void haveNewMessage(boolean haveNewest);
    }
}
