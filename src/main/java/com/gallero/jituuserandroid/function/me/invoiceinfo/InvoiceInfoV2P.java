/*
 * Declares the invoice-submission contract: a Presenter with one call for personal invoices and
 * one for company invoices, and a View with a success and a failure callback for each.
 */
package com.gallero.jituuserandroid.function.me.invoiceinfo;

import com.library.base.mvp.FramePresenter;

public interface InvoiceInfoV2P {
    interface View {

        void submitPersonalInvoiceSuccess();
        void submitPersonalInvoiceFailed(String code, String msg);

        void submitCompanyInvoiceSuccess();
        void submitCompanyInvoiceFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void submitPersonalInvoice(int carUserId, String phoneNumber, String recordItems);

        public abstract void submitCompanyInvoice(int carUserId, String invoiceTitle, String title,
                                                  String recordItems);
    }
}
