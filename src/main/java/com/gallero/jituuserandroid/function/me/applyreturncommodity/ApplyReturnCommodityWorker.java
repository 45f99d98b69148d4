/*
 * Submits a commodity return request through MeApi, optionally uploading local pictures first
 * through CommonApi. The list overload stores the form fields and then uploads the pictures one at
 * a time. Once every path has a URL, the URLs go as a JSON array to the private single-argument
 * submit, which reads the stored fields. The loading indicator stays shown across the chain until
 * the final request completes or an upload fails.
 */
package com.gallero.jituuserandroid.function.me.applyreturncommodity;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.library.base.util.http.RequestBodyFactory;
import com.library.base.util.json.JsonUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.HeadPortraitDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyReturnCommodityWorker extends ApplyReturnCommodityV2P.Presenter {
    private Context context;
    /**
     * URLs of uploaded pictures in upload order; its size is also the index of the next path to
     * upload.
     */
    private List<String> urlList = new ArrayList<>();
    private MeApi meApi;
    private CommonApi commonApi;
    /**
     * These form fields carry the request across the asynchronous upload steps, so the final
     * submit can read them after the last upload.
     */
    private int orderId;
    private String returnMoney;
    private String vouchersMoney;
    private String returnReason;
    private String returnExplain;

    public ApplyReturnCommodityWorker(Context context) {
        this.context = context;
        meApi = Http.createApi(MeApi.class);
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void applyReturnCommodity(List<String> pathList, int orderId, String returnMoney, String vouchersMoney, String returnReason, String returnExplain) {
        LoadingUtil.show();
        // Clearing makes the upload index restart at 0 and drops URLs left from an earlier or
        // failed attempt.
        urlList.clear();
        this.orderId = orderId;
        this.returnMoney = returnMoney;
        this.vouchersMoney = vouchersMoney;
        this.returnReason = returnReason;
        this.returnExplain = returnExplain;
        // The fields must be set before this call, because the final submit reads them only after
        // the last upload succeeds.
        uploadImage(pathList);
    }

    @Override
    public void applyReturnCommodity(String pictures, int orderId, String returnMoney, String vouchersMoney, String returnReason, String returnExplain) {
        LoadingUtil.show();
        // The pictures string is sent as given: nothing is uploaded, and the stored fields are
        // neither read nor changed.
        meApi.applyReturnCommodity(1, orderId, returnMoney, vouchersMoney, returnReason, returnExplain, pictures).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.applyReturnCommoditySuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) message = context.getString(R.string.text_apply_return_goods_fail);
                    v.applyReturnCommodityFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });

    }

    private void applyReturnCommodity(String pictures) {
        meApi.applyReturnCommodity(1, orderId, returnMoney, vouchersMoney, returnReason, returnExplain, pictures).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.applyReturnCommoditySuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) message = context.getString(R.string.text_apply_return_goods_fail);
                    v.applyReturnCommodityFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });

    }

    private void uploadImage(final List<String> imagePathList) {
        // The next path is chosen by how many URLs are stored so far. With 3 paths, the calls
        // upload index 0, then 1, then 2; after the third success the size 3 equals the list size,
        // and the submit runs. The list must hold at least one path, since get(0) on an empty list
        // throws.
        String pictureUrl = imagePathList.get(urlList.size());
        RequestBody requestBody = new RequestBodyFactory().createPicture(pictureUrl);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(pictureUrl).getName(), requestBody);
        commonApi.uploadHeadPortrait(part).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto result) {
                // Loading is not hidden on this path, because either another upload or the final
                // submit follows.
                urlList.add(result.getFile().getUrl());
                if (urlList.size() == imagePathList.size()) {
                    applyReturnCommodity(JsonUtil.toJson(urlList));
                } else {
                    uploadImage(imagePathList);
                }
            }

            @Override
            public void fail(String code, String message) {
                // A failed upload ends the chain: no return request is sent, and the URLs gathered
                // so far stay until the next call clears them.
                if (v != null) {
                    if (StringUtil.isEmpty(message)) message = context.getString(R.string.text_upload_image_fail);
                    v.uploadImageFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
