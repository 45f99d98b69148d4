/*
 * Submits a follow-up store evaluation, first uploading images through its own UploadImagesWorker
 * when given a list. The list overload saves the judge id and text in fields and starts the
 * upload. The upload callback then passes them to the string overload, which posts to MeApi and
 * reports to the attached view. Because the pending id and text live in fields, a second list call
 * made before the first upload returns replaces them.
 */
package com.gallero.jituuserandroid.function.me.storeadditionalevaluation;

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

public class StoreAdditionalEvaluationWorker extends StoreAdditionalEvaluationV2P.Presenter implements UploadImagesV2P.View{

    private Context context;
    private MeApi api;
    private String shopJudgeId = null;
    private String judgeAddDetail = null;
    private UploadImagesWorker uploadImagesWorker = null;

    public StoreAdditionalEvaluationWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
        uploadImagesWorker = new UploadImagesWorker(context);
        // Registers this worker as the uploader's view so that uploadImageSuccess and
        // uploadImageFailed are called back here.
        uploadImagesWorker.attachView(this);
    }

    @Override
    public void storeAdditionalEvaluate(String shopJudgeId, String judgeAddDetail, String images) {
        // The request is enqueued, so this method returns before either callback runs; each
        // callback skips the view if it has been detached.
        api.storeAdditionalEvaluate(shopJudgeId, judgeAddDetail, images)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if(v != null){
                            v.storeAdditionalEvaluateSuccess();
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        if(v != null){
                            if(StringUtil.isEmpty(message)){
                                // An empty server message is replaced by the localized
                                // publish-failure text so the view still gets something to show.
                                message = context.getString(R.string.text_publish_store_additional_evaluation_fail);
                            }
                            v.storeAdditionalEvaluateFailed(code,message);
                        }
                    }
                });
    }

    @Override
    public void storeAdditionalEvaluate(String shopJudgeId, String judgeAddDetail, List<String> images) {
        this.shopJudgeId = shopJudgeId;
        this.judgeAddDetail = judgeAddDetail;
        uploadImagesWorker.uploadImage(images);
    }

    @Override
    public void uploadImageSuccess(String images) {
        // Reuses the id and text saved by the list overload, with the image string the uploader
        // produced.
        storeAdditionalEvaluate(shopJudgeId,judgeAddDetail,images);
    }

    @Override
    public void uploadImageFailed(String code, String message) {
        if(v != null){
            // On an upload failure no evaluation request is sent; the error goes straight to the
            // view.
            v.uploadImageFailed(code, message);
        }
    }
}
