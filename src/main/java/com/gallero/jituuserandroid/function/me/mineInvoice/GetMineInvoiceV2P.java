/*
 * Pairs a View that receives the model of a MineInvoiceDto, or a bare failure signal, with a
 * Presenter whose loadData fetches it.
 */
package com.gallero.jituuserandroid.function.me.mineInvoice;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.MineInvoiceDto;

public interface GetMineInvoiceV2P {

    interface View{
         void mineInvoiceSuccess(MineInvoiceDto.ModelBean modelBean);
         void mineInvoiceFailed();
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void loadData();
    }
}
