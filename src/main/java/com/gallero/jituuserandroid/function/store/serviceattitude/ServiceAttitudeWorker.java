/*
 * Requests one page of evaluations through the StoreApi client built in the constructor and
 * forwards the outcome to the view callbacks. The call is enqueued, so getEvaluate returns at once
 * and the result arrives later through DefaultCallBack's success or fail.
 */
package com.gallero.jituuserandroid.function.store.serviceattitude;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.store.StoreEvaluationDto;

public class ServiceAttitudeWorker extends ServiceAttitudeV2P.Presenter {
    private Context context;
    private StoreApi api;

    public ServiceAttitudeWorker(Context context) {
        this.context = context;
        api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getEvaluate(int id, int pageNumber, int pageSize) {
        api.getEvaluate(id, pageNumber, pageSize).enqueue(new DefaultCallBack<StoreEvaluationDto>() {
            @Override
            public void success(StoreEvaluationDto dto) {
                // Nothing is delivered while v is null, so a late response is simply dropped.
                if (v != null) {
                    v.getEvaluateSuccess(dto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // An empty server message is replaced by a localized fallback from the string
                    // resources, so the view gets readable text instead of an empty string.
                    if (StringUtil.isEmpty(msg)) {
                        msg = context.getString(R.string.format_get_evaluate_list);
                    }
                    v.getEvaluateFailed(code, msg);
                }
            }
        });
    }
}
