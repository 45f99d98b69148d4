/*
 * Implements the person-info Presenter. getPersonInfo queues getPersonInfo on a MeApi built in the
 * constructor, copies user details into UserUtil on success, then forwards the dto or the failure
 * to v.
 */
package com.gallero.jituuserandroid.function.me.getpersoninfo;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.PersonInfoDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class GetPersonInfoWorker extends GetPersonInfoV2p.Presenter {
    private MeApi meApi = null;

    public GetPersonInfoWorker() {
        meApi = Http.createApi(MeApi.class);
    }

    @Override
    public void getPersonInfo() {
        meApi.getPersonInfo().enqueue(new DefaultCallBack<PersonInfoDto>() {
            @Override
            public void success(PersonInfoDto o) {

                //更新用户信息
                PersonInfoDto.UserBean user = o.getUser();
                // The phone and the password-exists flag are stored only when the response carries
                // a user, and this happens before the success callback runs.
                if(user != null){
                    UserUtil.setUserPhone(user.getCarUserPhone());
                    UserUtil.setSetPassword(user.isExistPass());
                }

                if (v != null) {
                    v.getPersonInfoSuccess(o);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Failures leave UserUtil untouched and are dropped while v is null.
                if (v != null) {
                    v.getPersonInfoFailed(code, msg);
                }
            }
        });
    }
}
