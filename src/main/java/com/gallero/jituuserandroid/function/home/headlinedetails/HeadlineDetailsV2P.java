/*
 * Defines a view with one success callback taking a HeadlineDetailsDto and one failure callback
 * taking a code and message, plus a presenter that fetches by integer id.
 */
package com.gallero.jituuserandroid.function.home.headlinedetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.HeadlineDetailsDto;

public interface HeadlineDetailsV2P {
    interface View {
        void getHeadlineDetailsSuccess(HeadlineDetailsDto headlineDetailsDto);

        void getHeadlineDetailsFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getHeadlineDetails(int id);
    }
}
