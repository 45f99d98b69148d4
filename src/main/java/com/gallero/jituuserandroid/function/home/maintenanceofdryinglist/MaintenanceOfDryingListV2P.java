/*
 * Declares the contract for a paged drying list: the presenter takes page, page size, sort and a
 * model string, and the view gets the DTO or a failure code and message.
 */
package com.gallero.jituuserandroid.function.home.maintenanceofdryinglist;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListDto;

public interface MaintenanceOfDryingListV2P {
    interface View {
        void getMaintenanceOfDryingListSuccess(MaintenanceOfDryingListDto maintenanceOfDryingListDto);

        void getMaintenanceOfDryingListFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getMaintenanceOfDryingList(int page, int pageSize, int sort, String model);
    }
}
