/*
 * Implements invoice submission. Each submit method shows the loading indicator, queues the
 * matching MeApi call, and in either outcome notifies v and then hides the indicator. An empty
 * failure message is replaced with a string resource loaded from the Context given to the
 * constructor.
 */
package com.gallero.jituuserandroid.function.me.invoiceinfo;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;

public class InvoiceInfoWorker extends InvoiceInfoV2P.Presenter {
    /**
     * Used only to load the fallback failure messages.
     */
    private Context context;
    private MeApi api;

    public InvoiceInfoWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(MeApi.class);
    }

    @Override
    public void submitPersonalInvoice(int carUserId, String title, String item) {
        // This is paired with the hidden call at the end of whichever callback runs, and that call
        // happens even when v is null.
        LoadingUtil.show();

        api.submitPersonalInvoice(carUserId, title, item)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult o) {
                        if (v != null) {
                            v.submitPersonalInvoiceSuccess();
                        }

                        LoadingUtil.hidden();
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            // When msg is empty, the personal-invoice failure text from resources
                            // is sent instead; the code is passed through as received.
                            if (StringUtil.isEmpty(msg)) {
                                msg = context.getString(R.string.text_submit_personal_invoice_fail);
                            }
                            v.submitPersonalInvoiceFailed(code, msg);
                        }

                        LoadingUtil.hidden();
                    }
                });
    }

    @Override
    public void submitCompanyInvoice(int carUserId, String title, String taxNo, String recordItem) {
        LoadingUtil.show();

        api.submitCompanyInvoice(carUserId, title, taxNo, recordItem)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult o) {
                        if (v != null) {
                            v.submitCompanyInvoiceSuccess();
                        }

                        LoadingUtil.hidden();
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            if (StringUtil.isEmpty(msg)) {
                                msg = context.getString(R.string.text_submit_company_invoice_fail);
                            }
                            v.submitCompanyInvoiceFailed(code, msg);
                        }

                        LoadingUtil.hidden();
                    }
                });
    }
}
