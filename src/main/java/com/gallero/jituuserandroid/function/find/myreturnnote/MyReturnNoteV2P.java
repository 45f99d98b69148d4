/*
 * Contract for the user's own reply list: the presenter loads a page by number and size, and the
 * view receives a MyReturnNoteDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.find.myreturnnote;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.MyReturnNoteDto;

/**
 * 功能：我的回帖presenter2view
 */

public interface MyReturnNoteV2P {

    interface View {
        void getMyReturnNoteSuccess(MyReturnNoteDto myReturnNoteDto);

        void getMyReturnNoteFailed(final String code, final String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getMyReturnNote(int page, int pageSize);
    }

}
