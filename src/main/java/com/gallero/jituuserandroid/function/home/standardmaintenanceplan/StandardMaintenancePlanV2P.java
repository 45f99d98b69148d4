/*
 * Contract between a screen that shows the standard maintenance plan and its presenter: the
 * presenter fetches the plan, and the view receives either the plan or a code and message.
 */
package com.gallero.jituuserandroid.function.home.standardmaintenanceplan;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.StandardMaintenancePlanDto;

public interface StandardMaintenancePlanV2P {

    interface View {
        void getStandardMaintenancePlanSuccess(StandardMaintenancePlanDto plan);

        void getStandardMaintenancePlanFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getStandardMaintenancePlan();
    }
}
