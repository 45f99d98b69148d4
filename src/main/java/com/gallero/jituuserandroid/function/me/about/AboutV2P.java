/*
 * Contract for the about screen: the presenter loads about information, and the view gets either
 * that information or just a failure message.
 */
package com.gallero.jituuserandroid.function.me.about;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.AboutDto;

public interface AboutV2P {
    interface View {
        void getAboutSuccess(AboutDto about);

        void getAboutFailed(String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getAbout();
    }
}
