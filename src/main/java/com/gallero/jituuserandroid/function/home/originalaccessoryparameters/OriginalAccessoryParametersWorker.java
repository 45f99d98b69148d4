/*
 * Loads the original accessory parameters for the user's default vehicle type while a loading
 * indicator is shown. The DTO, or the failure code and message, goes to v when it is set, with
 * R.string.text_get_original_accessory_parameters_fail replacing an empty message.
 */
package com.gallero.jituuserandroid.function.home.originalaccessoryparameters;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.OriginalAccessoryParametersDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class OriginalAccessoryParametersWorker extends OriginalAccessoryParametersV2P.Presenter {
    private HomeApi api;
    private Context context;

    public OriginalAccessoryParametersWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getOriginalAccessoryParameters() {
        // Shown before the request is queued; each callback hides it, so the indicator stays up
        // until one of them runs.
        LoadingUtil.show();
        api.getOriginalAccessoryParameters(UserUtil.getDefaultVehicleTypeId()).enqueue(new DefaultCallBack<OriginalAccessoryParametersDto>() {
            @Override
            public void success(OriginalAccessoryParametersDto originalAccessoryParametersDto) {
                if (v != null) {
                    v.getOriginalAccessoryParametersSuccess(originalAccessoryParametersDto);
                }

                // Hidden outside the null check so the indicator is dismissed even when no v is
                // set to receive the result.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_original_accessory_parameters_fail);
                    }

                    v.getOriginalAccessoryParametersFailed(code, message);
                }

                LoadingUtil.hidden();
            }
        });
    }
}
