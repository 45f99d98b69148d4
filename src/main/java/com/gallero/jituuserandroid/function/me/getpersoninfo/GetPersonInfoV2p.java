/*
 * Pairs a View that receives a PersonInfoDto or a failure code and message with a Presenter whose
 * getPersonInfo fetches it.
 */
package com.gallero.jituuserandroid.function.me.getpersoninfo;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.PersonInfoDto;

public interface GetPersonInfoV2p {
    interface View{
        void getPersonInfoSuccess(PersonInfoDto info);
        void getPersonInfoFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View>{
        public abstract void getPersonInfo();
    }
}
