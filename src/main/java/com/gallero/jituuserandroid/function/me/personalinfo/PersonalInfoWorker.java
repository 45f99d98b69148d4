/*
 * Loads personal info from the remote API while a loading indicator is shown. Before the response
 * reaches the view, the image URL in its data is wrapped into a one-item media list and stored
 * back on the same data object. An empty failure message gets a localized fallback, and the
 * indicator is hidden on both outcomes.
 */
package com.gallero.jituuserandroid.function.me.personalinfo;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.PersonalInfoDto;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoWorker extends PersonalInfoV2P.Presenter {
    private Context context;
    private MeApi api;

    public PersonalInfoWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(MeApi.class);
    }

    @Override
    public void getPersonalInfo() {
        LoadingUtil.show();
        api.getPersonalInfo().enqueue(new DefaultCallBack<PersonalInfoDto>() {
            @Override
            public void success(PersonalInfoDto personalInfoDto) {
                if (null != v) {
                    // Must run before the success callback so the view finds the media list
                    // already filled in; it changes the response data in place.
                    strToLocalMedia(personalInfoDto.getData());
                    v.getPersonalInfoSuccess(personalInfoDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_my_personal_info_fail) : msg;
                    v.getPersonalInfoFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * 图片url转LocalMedia
     */
    private void strToLocalMedia(PersonalInfoDto.DataBean dataBean) {
        // The list always holds exactly one entry, even when the data carries no image URL.
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        // The raw URL goes through the app's conversion helper before it becomes the media path.
        localMedia.setPath(JituAppUtil.convertImageUrl(dataBean.getCarUserImg()));
        selectList.add(localMedia);
        // Stored on the same data object that is later handed to the view, so no separate return
        // value is needed.
        dataBean.setMediaList(selectList);
    }
}
