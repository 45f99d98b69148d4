/*
 * Runs the irrigation posting flow: it loads note classifications, uploads local images one at a
 * time through CommonApi, and publishes the note through FindApi. The urlList field is shared by
 * uploadImage and the recursive upload chain. It collects the returned URLs, and its size doubles
 * as the index of the next file to send. The loading indicator is hidden when the chain finishes
 * or fails, and publishIrrigation hides it on either outcome.
 */
package com.gallero.jituuserandroid.function.find.irrigation;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.library.base.util.http.RequestBodyFactory;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.NoteClassificationDto;
import com.gallero.jituuserandroid.dto.me.HeadPortraitDto;
import com.gallero.jituuserandroid.util.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：灌水
 */

public class IrrigationWorker extends IrrigationV2P.Presenter {

    private Context context;
    /**
     * URLs returned so far in the current upload run. The list is cleared at the start of each
     * uploadImage call and is handed to the view as is on success.
     */
    private List<String> urlList;
    private CommonApi commonApi;
    private FindApi findApi;

    public IrrigationWorker(Context context) {
        urlList = new ArrayList<>();
        this.context = context;
        commonApi = Http.createApi(CommonApi.class);
        findApi = Http.createApi(FindApi.class);
    }

    @Override
    public void getNoteClassification() {
        findApi.getNoteClassification().enqueue(new DefaultCallBack<NoteClassificationDto>() {
            @Override
            public void success(NoteClassificationDto noteClassificationDto) {
                if (v != null) v.getNoteClassificationSuccess(noteClassificationDto);
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_classification_fail);
                    }
                    v.getNoteClassificationFailed(code, message);
                }
            }
        });
    }


    /**
     * 逐张上传图片，每张成功后再上传下一张，全部完成后回调
     */
    private void uploadImageList(final List<String> urlLists) {
        // The number of URLs already collected selects the next path. With three paths, the first
        // call sends index 0 and the second sends index 1; after the third success the size is 3
        // and the chain stops. The list must not be empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        String picturePath = urlLists.get(urlList.size());
        RequestBody requestBody = new RequestBodyFactory().createPicture(picturePath);
        File file = new File(picturePath);
        // Sends the image as a multipart form field named "file", using the local file name.
        MultipartBody.Part file0 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        commonApi.uploadHeadPortrait(file0).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto headPortraitDto) {
                urlList.add(headPortraitDto.getFile().getUrl());
                // Only the final success notifies the view. Otherwise the method calls itself to
                // send the next image, so uploads never overlap.
                if (urlList.size() == urlLists.size()) {
                    if (v != null) v.uploadImageSuccess(urlList);
                    LoadingUtil.hidden();
                } else {
                    uploadImageList(urlLists);
                }
            }

            @Override
            public void fail(String code, String message) {
                // A failure ends the chain. URLs collected before it stay in urlList until the
                // next uploadImage clears them.
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_upload_image_fail);
                    }
                    v.uploadImageFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void uploadImage(List<String> urllList) {
        LoadingUtil.show();
        // Clearing first resets the index used by uploadImageList to 0.
        urlList.clear();
        uploadImageList(urllList);
    }

    @Override
    public void publishIrrigation(int articleType, String title, String content) {
        // Sends a fixed "1" and the user's default vehicle type id along with the title and
        // content.
        findApi.publishNote(articleType, "1", UserUtil.getDefaultVehicleTypeId(), title, content).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) v.publishIrrigationSuccess();
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_irrigation_fail);
                    }
                    v.publishIrrigationFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
