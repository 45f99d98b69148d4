/*
 * Runs a paged note search through FindApi and reports the outcome to v. When the server gives no
 * failure text, it fills in a local message.
 */
package com.gallero.jituuserandroid.function.find.searchnote;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class SearchNoteWorker extends SearchNoteV2P.Presenter {

    private Context context;
    private FindApi api;

    public SearchNoteWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }

    /**
     * 发现，搜索攻略
     */
    @Override
    public void searchNote(int page, int pageSize, String key) {
        // The search is also scoped by the user's default vehicle type id from UserUtil, and an
        // empty string is sent as the fourth argument, so the caller controls only the page, the
        // page size and the keyword.
        api.searchNote(page, pageSize, key, "", UserUtil.getDefaultVehicleTypeId()).enqueue(new DefaultCallBack<VehicleTypeNoteDto>() {
            @Override
            public void success(VehicleTypeNoteDto vehicleTypeNoteDto) {
                if (null != v) {
                    v.searchNoteSuccess(vehicleTypeNoteDto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // An empty server message is replaced with the app's search-failure string
                    // before it reaches the view.
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.format_search_note_fail);
                    v.searchNoteFailed(code, msg);
                }
            }
        });
    }
}
