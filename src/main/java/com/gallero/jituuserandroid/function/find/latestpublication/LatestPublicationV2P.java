/*
 * Contract for the latest-publication list: the presenter loads one page by index and size and
 * answers the view with a VehicleTypeNoteDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.find.latestpublication;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;

/**
 * 功能：最新发表presenter2view
 */

public interface LatestPublicationV2P {

    interface View {

        void getLatestPublicationSuccess(VehicleTypeNoteDto vehicleTypeNoteDto);

        void getLatestPublicationFailed(String code, String message);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getLatestPublication(int pageIndex, int pageSize);

    }
}
