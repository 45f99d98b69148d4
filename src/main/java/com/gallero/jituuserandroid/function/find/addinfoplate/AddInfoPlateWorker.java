/*
 * Implements the info-plate presenter over the find API. Each of the three public methods shows
 * the loading indicator, enqueues one request, and in both callbacks forwards the result to v when
 * v is non-null, then hides the indicator. No state is kept between calls besides the API and the
 * context, so the calls can be made in any order. Failures with an empty message get a localized
 * fallback so the failure callback always has text to show.
 */
package com.gallero.jituuserandroid.function.find.addinfoplate;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;

/**
 * 添加信息版块Worker
 */

public class AddInfoPlateWorker extends AddInfoPlateV2P.Presenter {

    /**
     * Created once in the constructor and reused by every request this worker makes.
     */
    private FindApi api;
    /**
     * Used only to resolve the fallback failure strings inside the callbacks.
     */
    private Context context;

    public AddInfoPlateWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(FindApi.class);
    }

    @Override
    public void getInfoPlate() {
        LoadingUtil.show();
        // The result arrives later in a callback, so this method returns before any data is
        // loaded; the indicator shown above stays up until one of the two callbacks runs.
        api.getInfoPlate().enqueue(new DefaultCallBack<InfoPlateDto>() {
            @Override
            public void success(InfoPlateDto infoPlateDto) {
                if (v != null) {
                    v.getInfoPlateSuccess(infoPlateDto);
                }
                // The indicator is hidden outside the null check, so it is dismissed even when v
                // is null and the result is dropped.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // A server failure without a message, for example a network error with message
                    // "" or null, is reported with the localized fallback text instead; the code
                    // is passed through unchanged.
                    if (StringUtil.isEmpty(message)) {
                        message = AddInfoPlateWorker.this.context.getString(R.string.text_get_info_plate_fail);
                    }
                    v.getInfoPlateFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void attention(int infoPlateId) {
        LoadingUtil.show();
        // Same flow as getInfoPlate; the response body is not read, so success only signals that
        // the follow went through.
        api.attentionPlate(infoPlateId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.attentionSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = AddInfoPlateWorker.this.context.getString(R.string.text_attention_fail);
                    }
                    v.attentionFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void cancelAttention(int infoPlateId) {
        LoadingUtil.show();
        // Mirrors attention with the unfollow endpoint and its own fallback string; the two calls
        // do not check or track whether the plate is already followed.
        api.cancelAttentionPlate(infoPlateId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.cancelAttentionSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = AddInfoPlateWorker.this.context.getString(R.string.text_cancel_attention_fail);
                    }
                    v.cancelAttentionFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
