/*
 * Contract for the irrigation posting screen, which works in three steps: loading note
 * classifications, uploading the chosen images, and publishing the post. Each step has its own
 * success and failure callback on the view.
 */
package com.gallero.jituuserandroid.function.find.irrigation;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.NoteClassificationDto;

import java.util.List;

/**
 * 功能：灌水presenter2view
 */

public interface IrrigationV2P {

    interface View {

        void getNoteClassificationSuccess(NoteClassificationDto noteClassificationDto);

        void getNoteClassificationFailed(String code, String message);

        /**
         * Receives the server URLs of the uploaded images, in the same order as the local paths
         * passed to uploadImage.
         */
        void uploadImageSuccess(List<String> list);

        void uploadImageFailed(String code, String message);

        void publishIrrigationSuccess();

        void publishIrrigationFailed(String code, String message);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getNoteClassification();

        public abstract void uploadImage(List<String> urlList);

        public abstract void publishIrrigation(int articleType, String title, String content);
    }
}
