/*
 * Declares the contract for loading a user's maintenance record: the presenter takes a user id and
 * the view receives a MaintenanceRecordDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.home.maintenancerecord;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.MaintenanceRecordDto;

public interface MaintenanceRecordV2P {
    interface View {
        void getMaintenanceRecordSuccess(MaintenanceRecordDto maintenanceRecordDto);

        void getMaintenanceRecordFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getMaintenanceRecord(int userId);
    }
}
