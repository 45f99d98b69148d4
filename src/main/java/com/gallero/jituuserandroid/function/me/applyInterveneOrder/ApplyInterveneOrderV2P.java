/*
 * Declares the contract for asking for intervention on an order by its id, with a success callback
 * and a failure callback that carries a code and message.
 */
package com.gallero.jituuserandroid.function.me.applyInterveneOrder;

import com.library.base.mvp.FramePresenter;

public interface ApplyInterveneOrderV2P {

    interface View {
        void applyInterveneOrderSuccess();

        void applyInterveneOrderFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void applyInterveneOrder(int id);
    }
}
