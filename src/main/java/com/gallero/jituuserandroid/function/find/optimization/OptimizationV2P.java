/*
 * Contract for the optimization list: the presenter asks for a page by index and size; the view
 * receives the OptimizationDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.find.optimization;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.OptimizationDto;

public interface OptimizationV2P {

    interface View {

        void getOptimizationSuccess(OptimizationDto optimizationDto);

        void getOptimizationFailed(String code, String errors);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getOptimization(int pageIndex, int pageSize);

    }

}
