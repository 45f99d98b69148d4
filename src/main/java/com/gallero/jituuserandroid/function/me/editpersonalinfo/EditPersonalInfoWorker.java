/*
 * Changes the user's avatar and logs the user out, reporting each result to v. Changing the avatar
 * takes two requests in order: the image file is uploaded through CommonApi, and the returned URL
 * is then sent to MeApi, whose reply gives the stored avatar value. The loading indicator is shown
 * once at the start of the chain and hidden by whichever callback ends it, so the first step's
 * success leaves it visible for the second step. Logout clears local user state through UserUtil
 * only after the server confirms.
 */
package com.gallero.jituuserandroid.function.me.editpersonalinfo;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.library.base.util.http.RequestBodyFactory;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.HeadPortraitDto;
import com.gallero.jituuserandroid.dto.me.UpdateHeadPortraitDto;
import com.gallero.jituuserandroid.util.UserUtil;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPersonalInfoWorker extends EditPersonalInfoV2P.Presenter {

    private Context context;
    private MeApi meApi;
    private CommonApi commonApi;

    public EditPersonalInfoWorker(Context context) {
        this.context = context;
        meApi = Http.createApi(MeApi.class);
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void alterHeadPortrait(String imagePath) {
        uploadHeadPortrait(imagePath);
    }

    /**
     * 上传头像
     *
     * @param imagePath 头像本地地址
     */
    private void uploadHeadPortrait(String imagePath) {
        LoadingUtil.show();
        RequestBody requestBody = new RequestBodyFactory().createPicture(imagePath);
        // The image is sent as a multipart part named file, using the file's own name, for example
        // a.jpg for /sdcard/a.jpg.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", new File(imagePath).getName(), requestBody);
        commonApi.uploadHeadPortrait(file).enqueue(new DefaultCallBack<HeadPortraitDto>() {
            @Override
            public void success(HeadPortraitDto dto) {
                // Success here neither hides the loading indicator nor notifies v;
                // updateHeadPortrait does both when the second request ends.
                updateHeadPortrait(dto.getFile().getUrl());
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_alter_head_fail) : message;
                    v.alterHeadPortraitFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * Called only from the upload callback, so the loading indicator is already visible when this
     * request starts.
     */
    private void updateHeadPortrait(String headPortrait) {
        meApi.updateHeadPortrait(headPortrait).enqueue(new DefaultCallBack<UpdateHeadPortraitDto>() {
            @Override
            public void success(UpdateHeadPortraitDto updateHeadPortraitDto) {
                if (v != null) {
                    // The value returned by the server, not the uploaded URL, is cached and passed
                    // to v.
                    UserUtil.setUserHeadPortrait(updateHeadPortraitDto.getCarUserImg());
                    v.alterHeadPortraitSuccess(updateHeadPortraitDto.getCarUserImg());
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // Both avatar steps report failure through the same view method with the same
                    // fallback text, so v cannot tell which step failed.
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_alter_head_fail) : message;
                    v.alterHeadPortraitFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void exitLogin() {
        LoadingUtil.show();
        meApi.exitLogin().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult dto) {
                if (v != null) {
                    UserUtil.logout();
                    v.exitLoginSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_exit_login_fail) : message;
                    v.exitLoginFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
