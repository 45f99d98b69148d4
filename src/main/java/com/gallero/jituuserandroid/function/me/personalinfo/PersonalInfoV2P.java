/*
 * Declares the personal info contract: the presenter fetches the info, and the view receives
 * either the full response or a coded failure message.
 */
package com.gallero.jituuserandroid.function.me.personalinfo;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.PersonalInfoDto;

public interface PersonalInfoV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getPersonalInfo();
    }

    interface View {

        void getPersonalInfoSuccess(PersonalInfoDto personalInfoDto);

        void getPersonalInfoFailed(String code, String msg);
    }
}
