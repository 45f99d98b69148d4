/*
 * Submits a set meal return request through MeApi, optionally uploading local pictures first
 * through CommonApi. The list overload stores the form fields, then uploads the pictures one by
 * one. When every path has a URL, the URLs go as a JSON array to the private single-argument
 * submit, which reads those fields. A loading indicator stays shown across the chain and is hidden
 * when the final request completes or an upload fails.
 */
package com.gallero.jituuserandroid.function.me.applyreturnsetmeal;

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

public class ApplyReturnSetMealWorker extends ApplyReturnSetMealV2P.Presenter {
    private Context context;
    /**
     * URLs of uploaded pictures in upload order; its size doubles as the index of the next path to
     * upload.
     */
    private List<String> urlList = new ArrayList<>();
    private MeApi meApi;
    private CommonApi commonApi;
    /**
     * Form fields held between asynchronous upload steps, so the final submit can read them once
     * the last upload returns.
     */
    private int orderId;
    private int orderParentId;
    private int columnSetMealId;
    private String returnMoney;
    private String vouchersMoney;
    private String returnReason;
    private String returnExplain;

    public ApplyReturnSetMealWorker(Context context) {
        this.context = context;
        meApi = Http.createApi(MeApi.class);
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void applyReturnSetMeal(List<String> pathList, int orderId, int orderParentId, int columnSetMealId, String returnMoney, String returnReason, String returnExplain) {
        LoadingUtil.show();
        // Clearing resets the upload index to 0 and drops URLs from an earlier or failed attempt.
        urlList.clear();
        this.orderParentId=orderParentId;
        this.columnSetMealId=columnSetMealId;
        this.returnMoney=returnMoney;
        this.returnReason=returnReason;
        this.returnExplain=returnExplain;
        this.orderId = orderId;
        // All fields are assigned above before uploading starts, because the final submit reads
        // them only after the last upload succeeds.
        uploadImage(pathList);
    }

    @Override
    public void applyReturnSetMeal(String pictures, int orderId, int orderParentId, int columnSetMealId, String returnMoney, String returnReason, String returnExplain) {
            LoadingUtil.show();
            // The API call takes orderId after returnMoney, not in this method's parameter order.
            // The pictures string is sent as given, and the stored fields are untouched.
            meApi.applyReturnSetMeal(1,orderParentId,columnSetMealId,returnMoney,orderId,returnReason,returnExplain,pictures).enqueue(new DefaultCallBack<DefaultResult>() {
                @Override
                public void success(DefaultResult result) {
                    if (v != null) {
                        v.applyReturnSetMealSuccess();
                    }
                    LoadingUtil.hidden();
                }

                @Override
                public void fail(String code, String message) {
                    if (v != null) {
                        if (StringUtil.isEmpty(message)) message = context.getString(R.string.text_apply_return_goods_fail);
                        v.applyReturnSetMealFailed(code, message);
                    }
                    LoadingUtil.hidden();
                }
            });

    }

    private void applyReturnSetMeal(String pictures) {
        // Same request as the public string overload, but built from the stored fields with the
        // JSON array of uploaded URLs.
        meApi.applyReturnSetMeal(1,orderParentId,columnSetMealId,returnMoney,orderId,returnReason,returnExplain,pictures).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.applyReturnSetMealSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) message = context.getString(R.string.text_apply_return_goods_fail);
                    v.applyReturnSetMealFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });

    }
    private void uploadImage(final List<String> imagePathList) {
        // The index is the count of URLs stored so far. With 2 paths, index 0 uploads first; on
        // success the size 1 is less than 2, so index 1 uploads. On its success the size 2
        // matches, and the submit runs. The list must hold at least one path, since get(0) on an
        // empty list throws.
        String pictureUrl = imagePathList.get(urlList.size());
        RequestBody requestBody = new RequestBodyFactory().createPicture(pictureUrl);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(pictureUrl).getName(), requestBody);
        commonApi.uploadHeadPortrait(part).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto result) {
                // Loading stays shown here, because either another upload or the final submit
                // follows.
                urlList.add(result.getFile().getUrl());
                if (urlList.size() == imagePathList.size()) {
                    applyReturnSetMeal(JsonUtil.toJson(urlList));
                } else {
                    uploadImage(imagePathList);
                }
            }

            @Override
            public void fail(String code, String message) {
                // A failed upload ends the chain without sending the return request; the URLs
                // stored so far remain until the next list call clears them.
                if (v != null) {
                    if (StringUtil.isEmpty(message)) message = context.getString(R.string.text_upload_image_fail);
                    v.uploadImageFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
