/*
 * Declares the contract between an info-plate screen and its presenter. The presenter loads the
 * plate data and follows or unfollows a plate by id, and it reports every outcome through a
 * matching pair of success and failure callbacks.
 */
package com.gallero.jituuserandroid.function.find.addinfoplate;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;

/**
 * 添加信息版块V2P
 */

public interface AddInfoPlateV2P {

    interface View {
        void getInfoPlateSuccess(InfoPlateDto infoPlateDto);

        void getInfoPlateFailed(String code, String message);

        void attentionSuccess();

        void attentionFailed(String code, String message);

        void cancelAttentionSuccess();

        void cancelAttentionFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getInfoPlate();

        public abstract void attention(int infoPlateId);

        public abstract void cancelAttention(int infoPlateId);
    }
}
