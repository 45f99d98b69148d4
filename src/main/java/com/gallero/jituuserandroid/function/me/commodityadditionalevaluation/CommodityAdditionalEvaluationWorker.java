/*
 * Submits a follow-up review in two stages. The list overload stores the review id and text, then
 * asks an UploadImagesWorker to upload the images. When the upload reports success with a URL
 * string, the stored values and those URLs go to MeApi through the String overload, and an upload
 * failure goes straight to v. The String overload can also be called directly to skip uploading,
 * and no loading indicator is shown in this flow.
 */
package com.gallero.jituuserandroid.function.me.commodityadditionalevaluation;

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

/**
 *  商品追评
 */
public class CommodityAdditionalEvaluationWorker extends CommodityAdditionalEvaluationV2P.Presenter implements UploadImagesV2P.View {

    private Context context;
    private MeApi api;
    /**
     * Hold the latest list call's arguments until uploadImageSuccess reads them; -1 and null are
     * the values before any such call.
     */
    private int productJudgeId = -1;
    private String judgeAddDetail = null;
    private UploadImagesWorker uploadImagesWorker = null;

    public CommodityAdditionalEvaluationWorker(Context context) {

        this.context = context;
        this.api = Http.createApi(MeApi.class);

        uploadImagesWorker = new UploadImagesWorker(context);
        // Passes this object as the upload worker's view, so upload results come back to
        // uploadImageSuccess and uploadImageFailed below.
        uploadImagesWorker.attachView(this);
    }

    @Override
    public void productAdditionalEvaluate(int productJudgeId, String judgeAddDetail, String imageUrls) {

        api.productAdditionalEvaluate(productJudgeId, judgeAddDetail, imageUrls).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.productAdditionalEvaluateSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_publish_product_additional_evaluation_fail);
                    }
                    v.productAdditionalEvaluateFailed(code, message);
                }
            }
        });

    }

    @Override
    public void productAdditionalEvaluate(int productJudgeId, String judgeAddDetail, List<String> images) {
        this.productJudgeId = productJudgeId;
        this.judgeAddDetail = judgeAddDetail;
        // The fields are set before the upload starts, so they are already in place whenever the
        // upload callback fires.
        uploadImagesWorker.uploadImage(images);
    }
    
    @Override
    public void uploadImageSuccess(String imageUrls) {
        productAdditionalEvaluate(productJudgeId, judgeAddDetail, imageUrls);
    }

    @Override
    public void uploadImageFailed(String code, String message) {
        // An empty message is passed on as received, with no default text.
        if (v != null) {
            v.uploadImageFailed(code, message);
        }
    }

}
