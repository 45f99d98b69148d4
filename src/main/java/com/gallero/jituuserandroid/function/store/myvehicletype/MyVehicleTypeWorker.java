/*
 * Implements the vehicle-type presenter over StoreApi. Each action calls LoadingUtil.show before
 * enqueuing and LoadingUtil.hidden in both callbacks, and results reach v only when it is not
 * null. A failure with an empty message gets a string for that action from the stored context.
 * Loading the list only forwards it and leaves the UserUtil default untouched, while setting a
 * default writes the bean to UserUtil once the server reports success.
 */
package com.gallero.jituuserandroid.function.store.myvehicletype;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.util.UserUtil;

public class MyVehicleTypeWorker extends MyVehicleTypeV2P.Presenter {

    private StoreApi api;
    private Context context;

    public MyVehicleTypeWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getMyVehicleType() {
        LoadingUtil.show();
        api.getMyVehicleType().enqueue(new DefaultCallBack<MyVehicleTypeDto>() {
            @Override
            public void success(MyVehicleTypeDto data) {
                // The list goes straight to the View. Unlike ManageVehicleTypeWorker, no stored
                // default is seeded here.
                if (null != v)
                    v.getMyVehicleTypeSuccess(data);
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String msg) {
                if (null != v) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_get_my_vehicle_type_fail);
                    v.getMyVehicleTypeFailed(errorCode, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void setDefaultVehicleType(final MyVehicleTypeDto.MineListBean bean) {
        LoadingUtil.show();
        // Both the bean's carId and its current sign are sent, and the bean is captured for the
        // success callback.
        api.setDefaultVehicleType(bean.getCarId(), bean.getSign()).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (null != v) {
                    // The default is stored before the View is notified, and only when v is not
                    // null.
                    UserUtil.setDefaultVehicleType(new VehicleTypeModel(bean));
                    v.setDefaultVehicleTypeSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String msg) {
                if (null != v) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_set_default_vehicle_type_fail);
                    v.setDefaultVehicleTypeFailed(errorCode, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
