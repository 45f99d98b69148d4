/*
 * Implements the brand presenter by sending asynchronous StoreApi requests and passing each
 * outcome to the View methods on v, after checking v for null. Fetching vehicle types calls
 * LoadingUtil.show before the request and LoadingUtil.hidden in both callbacks. Adding a vehicle
 * type makes no LoadingUtil calls. A failure with an empty message falls back to a string resource
 * read from the stored context.
 */
package com.gallero.jituuserandroid.function.store.brand;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;

public class BrandWorker extends BrandV2P.Presenter {

    private StoreApi api;
    private Context context;

    /**
     * The context is kept only to read fallback error strings. The API instance is created once
     * per worker.
     */
    public BrandWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getVehicleType(final Brand.ListBean bean) {
        LoadingUtil.show();
        api.getVehicleType(bean.getCarBrandId()).enqueue(new DefaultCallBack<VehicleTypeDto>() {
            @Override
            public void success(VehicleTypeDto data) {
                // The bean is final so this callback can hand it back unchanged alongside the
                // response.
                if (null != v)
                    v.getVehicleTypeSuccess(data, bean);
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String msg) {
                if (null != v) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.format_get_vehicle_type);
                    v.getVehicleTypeFailed(errorCode, msg);
                }
                // Sits outside the null check, so the show call made in getVehicleType is matched
                // even when v is null.
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void addVehicleType(final String brandName, final String vehicleTypeName, final int carId) {
        // Only carId goes to the server. brandName and vehicleTypeName are held by the callback
        // and echoed to addVehicleTypeSuccess.
        api.addVehicleType(carId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (null != v)
                    v.addVehicleTypeSuccess(brandName, vehicleTypeName, carId);
            }

            @Override
            public void fail(String errorCode, String msg) {
                if (null != v) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_add_vehicle_type_fail);
                    v.addVehicleTypeFailed(errorCode, msg);
                }
            }
        });
    }
}
