/*
 * Pairs a View that receives an InviteCodeDto or a failure code and message with a Presenter whose
 * loadData starts the fetch.
 */
package com.gallero.jituuserandroid.function.me.getInviteCode;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.InviteCodeDto;

public interface GetInviteCodeV2P {

    interface View{

        void getInviteCodeSuccess(InviteCodeDto contactWayDto);

        void getInviteCodeFailed(String code, String msg);

    }


    abstract class Presenter extends FramePresenter<GetInviteCodeV2P.View> {

        public abstract void loadData();


    }


}
