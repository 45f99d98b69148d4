/*
 * Declares the contract for loading a paged list of message notifications: the presenter takes a
 * page number and page size, and the view hears back through one success and one failure callback.
 */
package com.gallero.jituuserandroid.function.base.mymessage;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.MyMessageDto;

public interface MyMessageV2P {
    interface View {
        /**
         * 获取消息通知
         *
         * @param myMessageDto 消息通知对象
         */
        void getMyMessageSuccess(MyMessageDto myMessageDto);

        /**
         * 获取消息通知失败
         */
        void getMyMessageFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        /**
         * 获取消息通知
         */
        public abstract void getMyMessage(int pageNum, int pageSize);
    }
}
