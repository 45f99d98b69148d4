/*
 * Declares the car list contract: the presenter takes a child brand id, and the view receives nine
 * lists of filter choices plus the rows to show, or an error.
 */
package com.gallero.jituuserandroid.function.home.getcarlist;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.CarListDto;
import com.gallero.jituuserandroid.model.DefaultSortModel;

import java.util.List;

/**
 * 获取车型列表
 */

public interface GetCarListV2P {
    // Presenter层接口
    abstract class Presenter extends FramePresenter<View> {
        public abstract void getCarList(int childCarBrandId);
    }

    interface View {
        /**
         * The nine choice lists come in a fixed order matching the filter fields, and filterData
         * holds the rows to show, which is either the full list or a filtered one.
         */
        void getCarListSuccess(List<DefaultSortModel> maxHorsePowerSort,List<DefaultSortModel> driveTypeSort,
                               List<DefaultSortModel> engineBrandSort,List<DefaultSortModel> emissionStandardSort,
                               List<DefaultSortModel> styleSort,List<DefaultSortModel> versionSort,List<DefaultSortModel> displacementSort,
                               List<DefaultSortModel> gearboxSort,List<DefaultSortModel> typeSort,List<CarListDto.ListBean> filterData);
        void getCarListFailed(String errorCode, String errorMsg);
    }
}
