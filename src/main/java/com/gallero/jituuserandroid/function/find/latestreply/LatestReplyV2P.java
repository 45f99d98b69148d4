/*
 * Contract for the latest-reply list: the presenter requests one page by index and size, and the
 * view receives a VehicleTypeNoteDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.find.latestreply;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;

/**
 * 功能：最新回复presenter2view
 */

public interface LatestReplyV2P {

    interface View {

        void getLatestReplyListSuccess(VehicleTypeNoteDto vehicleTypeNoteDto);

        void getLatestReplyListFailed(final String code, final String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getLatestReply(int pageIndex, int pageSize);

    }

}
