/*
 * Implements GetMineInvoiceV2P.Presenter. The constructor builds a MeApi, and loadData queues
 * getMineInvoice, handing v only the response's model on success.
 */
package com.gallero.jituuserandroid.function.me.mineInvoice;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.MineInvoiceDto;

public class GetMineInvoiceWorker extends GetMineInvoiceV2P.Presenter {

    private MeApi meApi = null;

    @Override
    public void loadData() {

        meApi.getMineInvoice().enqueue(new DefaultCallBack<MineInvoiceDto>() {
            @Override
            public void success(MineInvoiceDto mineInvoiceDto) {
               // Nothing is delivered while v is null.
               if(v != null){
                   v.mineInvoiceSuccess(mineInvoiceDto.getModel());
               }
            }

            @Override
            public void fail(String code, String msg) {
                if(v != null){
                    // The failure code and message are discarded because this View callback takes
                    // no arguments.
                    v.mineInvoiceFailed();
                }
            }
        });
    }

    public GetMineInvoiceWorker() {
        meApi = Http.createApi(MeApi.class);
    }


}
