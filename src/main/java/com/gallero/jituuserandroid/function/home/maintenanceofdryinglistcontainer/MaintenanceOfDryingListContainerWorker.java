/*
 * Requests the maintenance types for a category id and forwards the DTO to v unchanged, or
 * forwards the failure code and message, replacing an empty message with
 * R.string.text_get_maintenance_type_fail.
 */
package com.gallero.jituuserandroid.function.home.maintenanceofdryinglistcontainer;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListTypeDto;

public class MaintenanceOfDryingListContainerWorker extends MaintenanceOfDryingListContainerV2P.Presenter {
    private HomeApi api;
    private Context context;

    /**
     * Context is kept only to resolve the fallback failure string.
     */
    public MaintenanceOfDryingListContainerWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getMaintenanceOfDryingListType(int categoryId) {
        api.getMaintenanceType(categoryId).enqueue(new DefaultCallBack<MaintenanceOfDryingListTypeDto>() {
            @Override
            public void success(MaintenanceOfDryingListTypeDto maintenanceOfDryingListTypeDto) {
                // Both callbacks do nothing when v is null, so a response that arrives with no v
                // set is discarded.
                if (v != null) {
                    v.getMaintenanceOfDryingListTypeSuccess(maintenanceOfDryingListTypeDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // The server message is kept when present; the resource string is only a
                    // fallback for an empty one.
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_maintenance_type_fail);
                    }

                    v.getMaintenanceOfDryingListTypeFailed(code, message);
                }
            }
        });
    }
}
