/*
 * Requests one page of the latest replies for the user's default vehicle type through FindApi and
 * hands the outcome to the view. An empty failure message is replaced by a localized fallback read
 * through the stored Context.
 */
package com.gallero.jituuserandroid.function.find.latestreply;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;
import com.gallero.jituuserandroid.util.UserUtil;

/**
 * 功能：最新回复
 */

public class LatestReplyWorker extends LatestReplyV2P.Presenter {

    private Context context;
    private FindApi api;

    public LatestReplyWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }


    @Override
    public void getLatestReply(int pageIndex, int pageSize) {

        // Both text arguments are empty strings. The vehicle type id comes from UserUtil at
        // request time, and the page arguments are sent unchanged.
        api.getLatestReply(pageIndex, pageSize, "", "", UserUtil.getDefaultVehicleTypeId()).enqueue(new DefaultCallBack<VehicleTypeNoteDto>() {
            @Override
            public void success(VehicleTypeNoteDto vehicleTypeNoteDto) {
                if (v != null) v.getLatestReplyListSuccess(vehicleTypeNoteDto);
            }

            @Override
            public void fail(String code, String message) {
                // A result arriving with no view is discarded, and the fallback message is only
                // loaded when it will be shown.
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_latest_reply_fail);
                    }
                    v.getLatestReplyListFailed(code, message);
                }
            }
        });
    }


}
