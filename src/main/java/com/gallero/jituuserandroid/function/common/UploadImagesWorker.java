/*
 * Uploads local images one after another and reports the collected remote URLs to the view as a
 * single JSON array string. urlList is shared state: its size is both the number of finished
 * uploads and the index of the next path to send, so uploadImage clears it before starting. Each
 * upload after the first starts from the previous one's success callback.
 */
package com.gallero.jituuserandroid.function.common;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.library.base.util.http.RequestBodyFactory;
import com.library.base.util.json.JsonUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.dto.me.HeadPortraitDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片
 */
public class UploadImagesWorker extends UploadImagesV2P.Presenter {


    private CommonApi commonApi;
    private Context context;
    private List<String> urlList = new ArrayList<>();


    public UploadImagesWorker(Context context) {
        this.context = context;
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void uploadImage(List<String> pathList) {
        urlList.clear();
        startUploadImage(pathList);
    }

    /**
     * 逐张上传图片，全部完成后以 JSON 回调地址列表
     */
    private void startUploadImage(final List<String> pathList) {
        // Example: with paths [a, b, c] and one URL already in urlList, path b is sent next.
        final String path = pathList.get(urlList.size());

        //创建 RequestBody，用于封装 请求RequestBody
        RequestBody body = new RequestBodyFactory().createPicture(path);
        //创建 MultipartBody.Part,  用于封装 Content-Disposition 头文件
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(path).getName(), body);
        commonApi.uploadHeadPortrait(part).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto headPortraitDto) {
                urlList.add(headPortraitDto.getFile().getUrl());

                // The chain ends when the two counts match. For three paths, the third success
                // emits ["u1","u2","u3"] through JsonUtil.
                if (urlList.size() == pathList.size()) {
                    if (v != null) {
                        v.uploadImageSuccess(JsonUtil.toJson(urlList));
                    }
                } else {
                    startUploadImage(pathList);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    errorMsg = StringUtil.isEmpty(errorMsg) ? context
                            .getString(R.string.text_upload_image_fail) : errorMsg;
                    // A failure stops the chain, and any URLs already gathered stay in urlList
                    // until the next uploadImage call clears them.
                    v.uploadImageFailed(errorCode, errorMsg);
                }
            }
        });
    }
}
