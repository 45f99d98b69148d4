/*
 * Declares the contract between the personal-info screen and its presenter: the presenter changes
 * the avatar from a local image path and logs the user out, and the view receives the new avatar
 * value or a code and message for each failure.
 */
package com.gallero.jituuserandroid.function.me.editpersonalinfo;

import com.library.base.mvp.FramePresenter;

public interface EditPersonalInfoV2P {

    interface View{
        /**
         * 修改头像成功
         */
        void alterHeadPortraitSuccess(String headPortrait);

        /**
         * 修改头像失败
         *
         * @param code
         * @param message
         */
        void alterHeadPortraitFailed(String code, String message);

        /**
         * 退出登录成功
         */
        void exitLoginSuccess();

        /**
         * 退出登录失败
         *
         * @param code
         * @param message
         */
        void exitLoginFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View>{

        /**
         * 修改头像
         */
        public abstract void alterHeadPortrait(String imagePath);

        /**
         * 退出登录
         */
        public abstract void exitLogin();
    }
}
