/*
 * Publishes a set-meal review in one of two ways. Images with known URLs go straight to MeApi as
 * JSON. Local paths are first uploaded one by one through CommonApi, and their returned URLs are
 * collected. The review fields are stored on the worker so the private submit step can send them
 * after the last upload. Results reach v, with a string resource used when a failure message is
 * empty.
 */
package com.gallero.jituuserandroid.function.me.publishsetmealevaluation;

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

/**
 * 发布套餐评价
 */

public class PublishSetMealEvaluationWorker extends PublishSetMealEvaluationV2P.Presenter {
    private Context context;
    private MeApi meApi;
    private CommonApi commonApi;

    private int orderParentId;
    private int setMealId;
    private int judgeScore;
    private String judgeDetail;
    /**
     * URLs returned by the uploads, in the order sent; its size is also the index of the next
     * image to upload.
     */
    private List<String> urlList = new ArrayList<>();

    public PublishSetMealEvaluationWorker(Context context) {
        this.context = context;
        meApi = Http.createApi(MeApi.class);
        commonApi = Http.createApi(CommonApi.class);
    }

    /**
     * 评价订单
     *
     * @param orderParentId  父订单id,
     * @param setMealId      套餐id,
     * @param score          评价分数,
     * @param content        评价详情,
     * @param imageUrlList   评价图片本地路径
     */
    @Override
    public void setMealEvaluate(int orderParentId, int setMealId, int score, String content, List<String> imageUrlList) {
        LoadingUtil.show();
        // Clearing first restarts the chain at the first image; leftover URLs from an earlier
        // attempt would skip images and be sent with the new review.
        urlList.clear();

        // The private setMealEvaluate(String) reads these fields after the last upload, so they
        // are set before uploadImage starts.
        this.orderParentId = orderParentId;
        this.setMealId = setMealId;
        this.judgeScore = score;
        this.judgeDetail = content;
        uploadImage(imageUrlList);
    }

    /**
     * 评价订单
     *
     * @param orderParentId    父订单id,
     * @param setMealId        套餐id,
     * @param score            评价分数,
     * @param content          评价详情,
     * @param imageUrlListJson 评价图片urls
     */
    @Override
    public void setMealEvaluate(int orderParentId, int setMealId, int score, String content, String imageUrlListJson) {
        // Used when the images already have URLs: nothing is uploaded and the JSON string is sent
        // as given.
        meApi.setMealEvaluate(orderParentId, setMealId, score, content, imageUrlListJson).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (v == null) {
                    return;
                }
                v.setMealEvaluateSuccess();
            }

            @Override
            public void fail(String code, String message) {
                if (v == null) {
                    return;
                }
                v.setMealEvaluateFailed(code, StringUtil.isEmpty(message) ? context.getString(R.string.text_publish_product_evaluation_fail) : message);
            }
        });
    }


    /**
     * Final step of the local-path route, called from uploadImage once the URL count equals the
     * number of paths.
     */
    private void setMealEvaluate(String imageUrls) {
        meApi.setMealEvaluate(orderParentId, setMealId, judgeScore, judgeDetail, imageUrls).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (v == null) {
                    return;
                }
                v.setMealEvaluateSuccess();
            }

            @Override
            public void fail(String code, String message) {
                if (v == null) {
                    return;
                }
                v.setMealEvaluateFailed(code, StringUtil.isEmpty(message) ? context.getString(R.string.text_publish_product_evaluation_fail) : message);
            }
        });
    }

    // Uploads the images one after another; submits the evaluation once all are uploaded
    private void uploadImage(final List<String> imageUrlList) {
        // With two URLs collected, index 2 is read, so images go up in list order.
        final String path = imageUrlList.get(urlList.size());

        RequestBody requestFile = new RequestBodyFactory().createPicture(path);
        File file = new File(path);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        commonApi.uploadHeadPortrait(body).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto data) {
                urlList.add(data.getFile().getUrl());
                // For three paths, the third successful upload makes the sizes equal and triggers
                // the submit; the first two recurse to upload the next image.
                if (urlList.size() == imageUrlList.size()) {
                    setMealEvaluate(JsonUtil.toJson(urlList));
                } else {
                    uploadImage(imageUrlList);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v == null) {
                    return;
                }
                // A failed upload ends the chain, so no review is sent and the URLs collected so
                // far stay until the next publish clears them.
                v.uploadImageFailed(code, StringUtil.isEmpty(message) ? context.getString(R.string.text_upload_image_fail) : message);
            }
        });
    }
}
