/*
 * Implements the invite-code Presenter. The constructor builds a MeApi, and loadData queues
 * getInviteCode with a DefaultCallBack that forwards either the dto or the failure code and
 * message to v.
 */
package com.gallero.jituuserandroid.function.me.getInviteCode;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.InviteCodeDto;

public class GetInviteCodeWorker extends GetInviteCodeV2P.Presenter {

   private MeApi meApi = null;

    @Override
    public void loadData() {
       meApi.getInviteCode().enqueue(new DefaultCallBack<InviteCodeDto>() {
           @Override
           public void success(InviteCodeDto o) {
               // Both callbacks do nothing while v is null, so a result that arrives then is
               // dropped.
               if(v != null){
                   v.getInviteCodeSuccess(o);
               }
           }

           @Override
           public void fail(String code, String msg) {
               if(v != null){
                   v.getInviteCodeFailed(code,msg);
               }
           }
       });
    }

    public GetInviteCodeWorker() {
        meApi = Http.createApi(MeApi.class);
    }




}
