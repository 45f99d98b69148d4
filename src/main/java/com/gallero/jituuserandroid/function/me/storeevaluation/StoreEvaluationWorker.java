/*
 * Posts a store evaluation made of order, shop, score and text, uploading images first when given
 * a list. The list overload saves the four values in fields and starts UploadImagesWorker. Its
 * success callback passes them to the string overload, which calls MeApi and reports to the
 * attached view. An upload failure goes straight to the view, and no evaluation request is sent.
 * Every list call overwrites the saved fields, so overlapping submissions share them.
 */
package com.gallero.jituuserandroid.function.me.storeevaluation;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.function.common.UploadImagesV2P;
import com.gallero.jituuserandroid.function.common.UploadImagesWorker;

import java.util.List;

public class StoreEvaluationWorker extends StoreEvaluationV2P.Presenter implements UploadImagesV2P.View {

    private Context context;
    private MeApi meApi;
    private UploadImagesWorker uploadImagesWorker = null;
    private int orderId;
    private int shopId;
    private int judgeScore;
    private String judgeDetail;

    public StoreEvaluationWorker(Context context) {
        this.context = context;
        meApi = Http.createApi(MeApi.class);
        uploadImagesWorker = new UploadImagesWorker(context);
        // Needed so that upload results reach this class's UploadImagesV2P.View methods rather
        // than some other view.
        uploadImagesWorker.attachView(this);
    }

    @Override
    public void storeEvaluate(int orderId, int shopId, int judgeScore, String judgeDetail, List<String> images) {
        this.orderId = orderId;
        this.shopId = shopId;
        this.judgeScore = judgeScore;
        this.judgeDetail = judgeDetail;
        uploadImagesWorker.uploadImage(images);
    }

    @Override
    public void storeEvaluate(int orderId, int shopId, int judgeScore, String judgeDetail, String images) {
        // The call is enqueued and returns at once; the outcome only reaches the view through the
        // callbacks below.
        meApi.storeEvaluate(orderId,shopId,judgeScore,judgeDetail,images)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null) {
                            v.storeEvaluateSuccess();
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            if (StringUtil.isEmpty(message)) {
                                // Falls back to the localized store-evaluation failure text when
                                // the server sends no message.
                                message = context.getString(R.string.text_publish_store_evaluation_fail);
                            }
                            v.storeEvaluateFailed(code, message);
                        }
                    }
                });
    }

    @Override
    public void uploadImageSuccess(String images) {
        // The field values used here are the ones from the most recent list call.
        storeEvaluate(orderId, shopId, judgeScore, judgeDetail, images);
    }

    @Override
    public void uploadImageFailed(String code, String message) {
        if (v != null) {
            v.uploadImageFailed(code, message);
        }
    }
}
