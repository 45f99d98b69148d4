/*
 * Loads the standard maintenance plan for the user's default vehicle type through HomeApi, showing
 * a loading indicator while the request runs and passing the plan or the failure to the view.
 */
package com.gallero.jituuserandroid.function.home.standardmaintenanceplan;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.StandardMaintenancePlanDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class StandardMaintenancePlanWorker extends StandardMaintenancePlanV2P.Presenter {

    private Context context;
    private HomeApi api;

    public StandardMaintenancePlanWorker(Context context) {
        this.context = context;
        api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getStandardMaintenancePlan() {
        LoadingUtil.show();
        // The vehicle type id is read from UserUtil each time this is called, so a changed default
        // vehicle is used on the next request.
        api.getStandardMaintenancePlan(UserUtil.getDefaultVehicleTypeId()).enqueue(new DefaultCallBack<StandardMaintenancePlanDto>() {
            @Override
            public void success(StandardMaintenancePlanDto plan) {
                if (v != null)
                    v.getStandardMaintenancePlanSuccess(plan);
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // An empty server message is replaced by the localized plan-failure text, so
                    // the view always gets text to display.
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_get_standard_maintenance_plan_fail);
                    v.getStandardMaintenancePlanFailed(code, message);
                }
                // This sits outside the null check, so the indicator shown at call time is cleared
                // even when v is null.
                LoadingUtil.hidden();
            }
        });
    }
}
