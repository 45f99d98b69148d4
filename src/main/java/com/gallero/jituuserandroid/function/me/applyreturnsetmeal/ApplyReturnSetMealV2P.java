/*
 * Declares the contract for a set meal return request. One overload takes local image paths to
 * upload first; the other takes a ready pictures string. Picture upload failures are reported
 * separately from request failures.
 */
package com.gallero.jituuserandroid.function.me.applyreturnsetmeal;

import com.library.base.mvp.FramePresenter;

import java.util.List;

public interface ApplyReturnSetMealV2P {

    interface View {
        void applyReturnSetMealSuccess();

        void applyReturnSetMealFailed(String code, String message);

        void uploadImageFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void applyReturnSetMeal(List<String> pathList, int orderId, int orderParentId, int columnSetMealId, String returnMoney, String returnReason, String returnExplain);

        public abstract void applyReturnSetMeal(String pictures, int orderId, int orderParentId, int columnSetMealId, String returnMoney, String returnReason, String returnExplain);

    }
}
