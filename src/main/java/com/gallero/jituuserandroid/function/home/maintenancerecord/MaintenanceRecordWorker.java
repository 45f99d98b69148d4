/*
 * Requests the maintenance record for the given user id and passes the DTO to v as received; on
 * failure it forwards the code and a message, falling back to
 * R.string.text_get_maintenance_record_fail when the server gave an empty one.
 */
package com.gallero.jituuserandroid.function.home.maintenancerecord;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.MaintenanceRecordDto;

public class MaintenanceRecordWorker extends MaintenanceRecordV2P.Presenter {
    private HomeApi api;
    private Context context;

    public MaintenanceRecordWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getMaintenanceRecord(int userId) {
        // userId goes to the request unchanged; its value is not checked here.
        api.getMaintenanceRecord(userId).enqueue(new DefaultCallBack<MaintenanceRecordDto>() {
            @Override
            public void success(MaintenanceRecordDto maintenanceRecordDto) {
                // Skipping when v is null drops a result that arrives with no v set instead of
                // calling through null.
                if (v != null) {
                    v.getMaintenanceRecordSuccess(maintenanceRecordDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_maintenance_record_fail);
                    }
                    v.getMaintenanceRecordFailed(code, message);
                }
            }
        });
    }
}
