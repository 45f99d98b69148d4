/*
 * Declares the contract for changing the user's nickname: the presenter takes the new nickname,
 * and the view learns of success or of a code and message.
 */
package com.gallero.jituuserandroid.function.me.alternickname;

import com.library.base.mvp.FramePresenter;

public interface AlterNicknameV2P {
    interface View {
        void alterNicknameSuccess(String newNickname);

        void alterNicknameFailed(String code,String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void alterNickname(String newNickname);
    }
}
