/*
 * Publishes a product review in two stages. The list overload shows the loading indicator, saves
 * the order id, score and text, and starts an image upload through UploadImagesWorker. The
 * upload's URL string comes back to uploadImageSuccess, which sends the saved values and URLs to
 * MeApi through the String overload. An empty failure message from that request is replaced by a
 * default string, while upload failures reach v unchanged.
 */
package com.gallero.jituuserandroid.function.me.commodityevaluation;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.function.common.UploadImagesV2P;
import com.gallero.jituuserandroid.function.common.UploadImagesWorker;

import java.util.List;

public class CommodityEvaluationWorker extends CommodityEvaluationV2P.Presenter implements UploadImagesV2P.View {

    private UploadImagesWorker uploadImagesWorker = null;

    private Context context;
    private MeApi meApi;

    /**
     * Set by the list overload and read back in uploadImageSuccess, so they carry the latest
     * call's values across the upload.
     */
    private int orderId;
    private int judgeScore;
    private String judgeDetail;

    public CommodityEvaluationWorker(Context context) {

        this.context = context;
        this.meApi = Http.createApi(MeApi.class);

        uploadImagesWorker = new UploadImagesWorker(context);
        // Registers this object as the upload worker's view, so upload results come back to the
        // two View methods below.
        uploadImagesWorker.attachView(this);
    }

    @Override
    public void productEvaluate(int orderId, int judgeScore, String judgeDetail, List<String> images) {

        LoadingUtil.show();

        this.orderId = orderId;
        this.judgeScore = judgeScore;
        this.judgeDetail = judgeDetail;

        uploadImagesWorker.uploadImage(images);
    }

    @Override
    public void productEvaluate(int orderId, int judgeScore, String judgeDetail, String imageUrls) {

        meApi.productEvaluate(orderId, judgeScore, judgeDetail, imageUrls).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.productEvaluateSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_publish_product_evaluation_fail);
                    }
                    v.productEvaluateFailed(code, message);
                }
            }
        });

    }

    @Override
    public void uploadImageSuccess(String imageUrls) {
        // Uses the saved fields, so the submitted review matches the arguments of the most recent
        // list call.
        productEvaluate(orderId, judgeScore, judgeDetail, imageUrls);
    }

    @Override
    public void uploadImageFailed(String code, String message) {
        if (v != null) {
            v.uploadImageFailed(code, message);
        }
    }

}
