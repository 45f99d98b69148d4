/*
 * Declares the contract for a quiz-posting screen. Its presenter loads note classifications,
 * uploads a batch of local images and publishes the quiz, and each of the three operations reports
 * back through its own success or failed callback.
 */
package com.gallero.jituuserandroid.function.find.quiz;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.NoteClassificationDto;

import java.util.List;

public interface QuizV2P {

    interface View {

        void getNoteClassificationSuccess(NoteClassificationDto noteClassification);

        void getNoteClassificationFailed(String code, String msg);

        void uploadImageSuccess(List<String> urlList);

        void uploadImageFailed(String code, String msg);

        void publishQuizSuccess();

        void publishQuizFailed(String code, String msg);
    }
    
    abstract class Presenter extends FramePresenter<View> {

        public abstract void getNoteClassification();

        public abstract void uploadImage(List<String> localPathList);

        public abstract void publishQuiz(int noteClassifyId, String title, String content);
    }
}
