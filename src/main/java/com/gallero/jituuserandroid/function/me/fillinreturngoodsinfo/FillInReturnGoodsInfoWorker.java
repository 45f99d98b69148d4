/*
 * Submits return-shipment details for an after-sale order, either with a ready JSON string of
 * evidence image URLs or with local image paths that are uploaded first. The list variant stores
 * the order, courier, tracking number and phone in fields, then uploads the images one at a time;
 * each successful upload adds its URL to urlList and starts the next. When all are done the URLs
 * are serialized to JSON and applyReturnGoods sends the stored fields. Results and failures go to
 * v.
 */
package com.gallero.jituuserandroid.function.me.fillinreturngoodsinfo;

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

public class FillInReturnGoodsInfoWorker extends FillInReturnGoodsInfoV2P.Presenter {

    private Context context;
    private int orderReturnId;
    private String returnExpress;
    private String returnExpressNumber;
    private String contactsPhone;
    /**
     * Collects uploaded URLs in upload order; its size is also the index of the next image to
     * upload.
     */
    private List<String> urlList = new ArrayList<>();

    private MeApi meApi;
    private CommonApi commonApi;

    public FillInReturnGoodsInfoWorker(Context context) {
        this.context = context;
        this.meApi = Http.createApi(MeApi.class);
        this.commonApi = Http.createApi(CommonApi.class);
    }

    /**
     * Used when evidence URLs are already known: one request, with no upload step and no loading
     * indicator.
     */
    @Override
    public void submitReturnGoodsInfo(int orderReturnId, String returnExpress, String returnExpressNumber, String contactsPhone, String evidenceImageUrls) {
        meApi.submitReturnGoodsInfo(orderReturnId, returnExpress, returnExpressNumber, contactsPhone, evidenceImageUrls).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult dto) {
                if (v != null) {
                    v.submitReturnGoodsInfoSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_submit_return_goods_fail) : message;
                    v.submitReturnGoodsInfoFailed(code, message);
                }
            }
        });
    }

    @Override
    public void submitReturnGoodsInfo(int orderReturnId, String returnExpress, String returnExpressNumber, String contactsPhone, List<String> evidenceImages) {
        LoadingUtil.show();
        // Clearing the list restarts the upload index at 0, so URLs from an earlier submission are
        // not reused.
        urlList.clear();
        this.orderReturnId = orderReturnId;
        this.returnExpress = returnExpress;
        this.returnExpressNumber = returnExpressNumber;
        this.contactsPhone = contactsPhone;
        uploadImage(evidenceImages);
    }


    /**
     * Reads the fields stored by the list variant of submitReturnGoodsInfo, so it must run after
     * that method has set them.
     */
    private void applyReturnGoods(String evidenceImageUrls) {
        meApi.submitReturnGoodsInfo(orderReturnId, returnExpress, returnExpressNumber, contactsPhone, evidenceImageUrls).enqueue(new DefaultCallBack<DefaultResult>() {

            @Override
            public void success(DefaultResult dto) {
                if (v != null) {
                    v.submitReturnGoodsInfoSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_submit_return_goods_fail) : message;
                    v.submitReturnGoodsInfoFailed(code, message);
                }
            }
        });
    }

    private void uploadImage(final List<String> evidenceImages) {
        // evidenceImages must hold at least one path; the next path is picked by how many URLs are
        // already collected.
        String imagePath = evidenceImages.get(urlList.size());
        RequestBody requestBody = new RequestBodyFactory().createPicture(imagePath);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", new File(imagePath).getName(), requestBody);
        // Evidence images go through the same upload endpoint as avatars.
        commonApi.uploadHeadPortrait(file).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto dto) {

                urlList.add(dto.getFile().getUrl());

                // Example with three paths: after the first and second uploads the size is 1 and
                // then 2, so another upload starts; at 3 the collected URLs are serialized with
                // JsonUtil and submitted.
                if (urlList.size() == evidenceImages.size()) {
                    applyReturnGoods(JsonUtil.toJson(urlList));
                } else {
                    uploadImage(evidenceImages);
                }

            }

            @Override
            public void fail(String code, String message) {
                // A failed upload ends the chain: no further images are uploaded and nothing is
                // submitted.
                if (v != null) {
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_upload_image_fail) : message;
                    v.uploadImageFailed(code, message);
                }
            }
        });
    }
}
