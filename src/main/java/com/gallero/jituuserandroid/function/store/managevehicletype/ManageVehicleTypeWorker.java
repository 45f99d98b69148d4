/*
 * Implements the management presenter over StoreApi and keeps the default vehicle type stored in
 * UserUtil in step with server results. Each action calls LoadingUtil.show before enqueuing and
 * LoadingUtil.hidden in both callbacks, whether or not v is null. Loading the list may seed the
 * stored default, setting a default overwrites it, and deleting an entry whose sign is 0 removes
 * it. A failure with an empty message falls back to a string resource specific to that action.
 */
package com.gallero.jituuserandroid.function.store.managevehicletype;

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

public class ManageVehicleTypeWorker extends ManageVehicleTypeV2P.Presenter {

    private StoreApi api;
    private Context context;

    public ManageVehicleTypeWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getMyVehicleType() {
        LoadingUtil.show();
        api.getMyVehicleType().enqueue(new DefaultCallBack<MyVehicleTypeDto>() {
            @Override
            public void success(MyVehicleTypeDto data) {
                if (null != v) {
                    // Seeding happens only when UserUtil reports that no default has been added
                    // yet. The first entry with sign 0 is stored and the loop stops. For example,
                    // with signs [1, 0, 0] the second entry is stored. If no entry matches,
                    // nothing is stored.
                    if (!UserUtil.isAddDefaultVehicleType()) {
                        for (MyVehicleTypeDto.MineListBean temp : data.getMineList()) {
                            if (temp.getSign() == 0) {
                                UserUtil.setDefaultVehicleType(new VehicleTypeModel(temp));
                                break;
                            }
                        }
                    }
                    // This View call comes after any UserUtil update above, within the same
                    // callback.
                    v.getMyVehicleTypeSuccess(data);
                }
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
        // Sends both the bean's carId and its current sign. The bean is captured so it becomes the
        // stored default only after the server reports success.
        api.setDefaultVehicleType(bean.getCarId(), bean.getSign()).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (null != v) {
                    // This write sits inside the null check, so the stored default is not updated
                    // when v is null, even after a successful server call.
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

    @Override
    public void deleteVehicleType(final MyVehicleTypeDto.MineListBean bean) {
        LoadingUtil.show();
        // Sends the bean's carId and sign, and captures the bean so the success callback can check
        // its sign.
        api.deleteVehicleType(bean.getCarId(), bean.getSign()).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (null != v) {
                    // The stored default is cleared only when the deleted entry had sign 0, the
                    // same value getMyVehicleType uses when seeding the stored default.
                    if (bean.getSign() == 0)
                        UserUtil.removeVehicleType();
                    v.deleteVehicleTypeSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String msg) {
                if (null != v) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_delete_vehicle_type_fail);
                    v.deleteVehicleTypeFailed(errorCode, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
