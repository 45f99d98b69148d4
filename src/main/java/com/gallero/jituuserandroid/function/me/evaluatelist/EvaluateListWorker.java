/*
 * Fetches one page of the user's evaluations from MeApi and passes the DTO or the failure code and
 * message to v, with no loading indicator and no fallback message.
 */
package com.gallero.jituuserandroid.function.me.evaluatelist;

import com.library.base.frame.FrameActivity;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.EvaluateListDto;

public class EvaluateListWorker extends EvaluateListV2P.Presenter {

    private FrameActivity activity;
    private MeApi meApi;

    public EvaluateListWorker(FrameActivity activity) {
        this.activity = activity;
        this.meApi = Http.createApi(MeApi.class);
    }

    @Override
    public void getEvaluateList(int page) {
        // Pages hold 10 items; page is passed unchanged, so its numbering follows the server's
        // rules.
        meApi.getEvaluateList(page, 10).enqueue(new DefaultCallBack<EvaluateListDto>() {
            @Override
            public void success(EvaluateListDto dto) {
                // Results that arrive while v is null are dropped.
                if (v != null) {
                    v.getEvaluateListSuccess(dto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    v.getEvaluateListFailed(code, message);
                }
            }
        });
    }
}
