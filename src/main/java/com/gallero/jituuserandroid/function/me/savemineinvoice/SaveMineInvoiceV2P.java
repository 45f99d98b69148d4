/*
 * Contract for saving an invoice profile. One presenter method reports plain success, the other
 * passes the saved InvoiceInfo back, and both share a failure callback that carries only a
 * message.
 */
package com.gallero.jituuserandroid.function.me.savemineinvoice;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;

public interface SaveMineInvoiceV2P {

    interface View{

        void saveMineInvoiceSuccess();

        void saveMineInvoiceSuccess(InvoiceInfo invoiceInfo);

        void saveMineInvoiceFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void saveMineInvoice(InvoiceInfo invoiceInfo);

        public abstract void saveMineInvoiceAndReturn(InvoiceInfo invoiceInfo);

    }
}
