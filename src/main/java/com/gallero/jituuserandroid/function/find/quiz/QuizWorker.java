/*
 * Drives posting a quiz: it fetches note classifications, uploads local images one at a time to
 * collect their urls, and publishes the text under a chosen classification. Upload progress lives
 * in urlList, which is shared across calls and cleared by uploadImage before each batch. Empty
 * server messages are replaced with local string resources, and the loading indicator is hidden
 * once an upload batch or a publish ends, whether it succeeded or failed.
 */
package com.gallero.jituuserandroid.function.find.quiz;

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

public class QuizWorker extends QuizV2P.Presenter {

    private Context context;
    private CommonApi commonApi;
    private FindApi findApi;
    /**
     * Urls collected so far for the current upload batch; its size is also the index of the next
     * path to upload.
     */
    private List<String> urlList = new ArrayList<>();

    public QuizWorker(Context context) {
        this.context = context;
        commonApi = Http.createApi(CommonApi.class);
        findApi = Http.createApi(FindApi.class);
    }

    @Override
    public void getNoteClassification() {
        findApi.getNoteClassification().enqueue(new DefaultCallBack<NoteClassificationDto>() {
            @Override
            public void success(NoteClassificationDto dto) {
                if (v != null) v.getNoteClassificationSuccess(dto);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (StringUtil.isEmpty(msg)) msg = context.getString(R.string.text_get_classification_fail);
                    v.getNoteClassificationFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void publishQuiz(int noteClassifyId, String title, String content) {
        // The fixed "2" and the user's default vehicle type id are sent with every quiz, so
        // callers choose only the classification id, title and content.
        findApi.publishNote(noteClassifyId, "2", UserUtil.getDefaultVehicleTypeId(), title, content).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult dto) {
                if (v != null) v.publishQuizSuccess();
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (StringUtil.isEmpty(msg)) msg = context.getString(R.string.text_quiz_fail);
                    v.publishQuizFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    // Uploads the next pending image, then calls itself until every path has a url
    private void uploadImageList(final List<String> localPathList) {
        // With three paths and one url collected, index 1 is uploaded next; the urls keep the
        // order of the paths because each upload starts only after the previous one succeeds.
        String localPath = localPathList.get(urlList.size());
        RequestBodyFactory bodyFactory = new RequestBodyFactory();
        RequestBody picture = bodyFactory.createPicture(localPath);
        File file = new File(localPath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), picture);
        commonApi.uploadHeadPortrait(part).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto dto) {
                urlList.add(dto.getFile().getUrl());
                // Completion is detected by count: once urlList is as long as localPathList, the
                // worker's own list is handed to v; otherwise the method recurses for the next
                // path.
                if (urlList.size() == localPathList.size()) {
                    if (v != null) v.uploadImageSuccess(urlList);
                    LoadingUtil.hidden();
                } else {
                    uploadImageList(localPathList);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null){
                    if (StringUtil.isEmpty(msg)) msg = context.getString(R.string.text_upload_image_fail);
                    v.uploadImageFailed(code, msg);
                }
                // A failure ends the chain: later paths are not uploaded, and the urls collected
                // so far stay in urlList until the next uploadImage clears it.
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void uploadImage(List<String> localPathList) {
        // The indicator is shown once for the whole batch and hidden only after the last upload or
        // the first failure; clearing urlList first restarts indexing at the first path.
        LoadingUtil.show();
        urlList.clear();
        uploadImageList(localPathList);
    }
}
