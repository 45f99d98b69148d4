package com.gallero.jituuserandroid.function.bootpage;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.AdvDto;

/**
 * M V P 引导
 */
public interface BootPageV2P {

    /**
     * Callbacks for the boot-page advertisement request; the failure callback gets an error code
     * and message.
     */
    interface View {

        /**
         * 获取广告成功 回调
         * @param advDto
         */
        void getAdvertisementSuccess(AdvDto advDto);

        /**
         * 获取广告失败 回调
         * @param code
         * @param message
         */
        void getAdvertisementFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 获取广告
         */
        public abstract void getAdvertisement();
    }
}
