/*
 * Declares the contract between a paged question-and-answer screen and its presenter: the
 * presenter loads one page and reports either the result or a failure back.
 */
package com.gallero.jituuserandroid.function.find.questionandanswer;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;

public interface QuestionAndAnswerV2P {

    interface View {

        void getQuestionAndAnswerSuccess(VehicleTypeNoteDto vehicleTypeNote);

        void getQuestionAndAnswerFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getQuestionAndAnswer(int page, int pageSize);
    }
}
