/*
 * Declares the contract for searching notes: the presenter starts a paged keyword search, and the
 * view receives either the result DTO or a failure code and message.
 */
package com.gallero.jituuserandroid.function.find.searchnote;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;

public interface SearchNoteV2P {
    interface View {

        void searchNoteSuccess(VehicleTypeNoteDto vehicleTypeNoteDto);

        void searchNoteFailed(String code, String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 发现，搜索攻略
         */
        public abstract void searchNote(int page, int pageSize, String key);

    }
}
