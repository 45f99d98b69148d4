/*
 * Presenter that serializes an InvoiceInfo to JSON and submits it through MeApi.saveInvoice. The
 * two public methods differ only in which success callback they fire: saveMineInvoice reports bare
 * success, while saveMineInvoiceAndReturn hands the original object back. A null argument is
 * rejected locally with a fixed message, and no request is sent. No loading indicator is used
 * here.
 */
package com.gallero.jituuserandroid.function.me.savemineinvoice;

import com.library.base.util.http.Http;
import com.library.base.util.json.JsonUtil;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;

public class SaveMineInvoiceWorker extends SaveMineInvoiceV2P.Presenter {

    private MeApi meApi = null;

    public SaveMineInvoiceWorker() {

        meApi = Http.createApi(MeApi.class);
    }

    @Override
    public void saveMineInvoice(InvoiceInfo invoiceInfo) {

        if (invoiceInfo == null) {

            if (v != null)
                v.saveMineInvoiceFailed("数据出错");

            return;
        }

        // The whole object is sent as a single JSON string argument rather than as separate
        // fields.
        String invoice = JsonUtil.toJson(invoiceInfo);

        meApi.saveInvoice(invoice).enqueue(new DefaultCallBack<DefaultResult>() {

            @Override
            public void success(DefaultResult result) {

                if (v != null)
                    v.saveMineInvoiceSuccess();
            }

            @Override
            public void fail(String statusCode, String msg) {

                if (v != null)
                    v.saveMineInvoiceFailed(msg);
            }
        });
    }

    @Override
    public void saveMineInvoiceAndReturn(final InvoiceInfo invoiceInfo) {

        if (invoiceInfo == null) {

            if (v != null)
                v.saveMineInvoiceFailed("数据出错");

            return;
        }

        String invoice = JsonUtil.toJson(invoiceInfo);

        meApi.saveInvoice(invoice).enqueue(new DefaultCallBack<DefaultResult>() {

            @Override
            public void success(DefaultResult result) {

                // invoiceInfo is final so that the anonymous callback can capture it. The object
                // passed to v is the caller's own instance, not a copy built from the server
                // response.
                if (v != null)
                    v.saveMineInvoiceSuccess(invoiceInfo);
            }

            @Override
            public void fail(String statusCode, String msg) {

                if (v != null)
                    v.saveMineInvoiceFailed(msg);
            }
        });
    }
}
