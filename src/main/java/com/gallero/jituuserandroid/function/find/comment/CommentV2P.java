/*
 * Contract for posting a comment on an info item: the presenter sends the text and answers with
 * either a success or a failure callback.
 */
package com.gallero.jituuserandroid.function.find.comment;

import com.library.base.mvp.FramePresenter;

/**
 * 评论V2P
 */

public interface CommentV2P {

    interface View {
        void commentSuccess(String message);
        void commentFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void comment(int infoId, String content);
    }
}
