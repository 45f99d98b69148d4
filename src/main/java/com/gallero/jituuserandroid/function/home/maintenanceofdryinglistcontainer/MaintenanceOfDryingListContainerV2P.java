/*
 * Declares the contract for loading maintenance types: the presenter takes a category id and the
 * view gets either a MaintenanceOfDryingListTypeDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.home.maintenanceofdryinglistcontainer;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListTypeDto;

public interface MaintenanceOfDryingListContainerV2P {
    interface View {
        void getMaintenanceOfDryingListTypeSuccess(MaintenanceOfDryingListTypeDto maintenanceOfDryingListTypeDto);

        void getMaintenanceOfDryingListTypeFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getMaintenanceOfDryingListType(int categoryId);
    }
}
