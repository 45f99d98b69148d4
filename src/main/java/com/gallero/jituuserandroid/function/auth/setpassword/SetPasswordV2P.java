package com.gallero.jituuserandroid.function.auth.setpassword;

import com.library.base.mvp.FramePresenter;

/**
 * Contract between the set-password screen and its presenter; each registration ends in either
 * registerSuccess or registerFailed.
 */
public interface SetPasswordV2P {
    interface View {

        /**
         * 注册成功
         *
         * @param password 注册密码
         */
        void registerSuccess(String password);

        /**
         * 注册失败
         *
         * @param message 错误信息
         */
        void registerFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        /**
         * 注册
         *
         * @param account    账号
         * @param password   注册密码
         * @param repassword 确认密码
         * @param inviteCode 邀请码
         */
        public abstract void register(String account, String password,
                                      String repassword, String inviteCode);
    }
}
