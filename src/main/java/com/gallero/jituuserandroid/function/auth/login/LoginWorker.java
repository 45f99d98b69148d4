/*
 * Logs a user in by phone code, QQ or WeChat, and all three requests share one callback. On
 * success it first saves the login status through UserUtil. It then either sends the stored
 * default vehicle type id to the server or adopts the first default car from the response, and
 * finally calls v.loginSuccess. Failures reach v.loginFailed, with a string resource used when the
 * message is empty.
 */
package com.gallero.jituuserandroid.function.auth.login;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.List;

public class LoginWorker extends LoginV2P.Presenter {
    /**
     * Used here only to resolve the fallback failure text.
     */
    private Context context;
    public AuthApi api = Http.createApi(AuthApi.class);

    public LoginWorker(Context context) {
        this.context = context;
    }

    @Override
    public void phoneLogin(String phone, String code) {
        api.phoneLogin(phone, code).enqueue(loginCallback);
    }

    @Override
    public void qqLogin(String openid, String unionid, String nickname) {
        // 1: QQ
        api.fastLogin(openid, unionid, nickname, 1).enqueue(loginCallback);
    }

    @Override
    public void wechatLogin(String openid, String unionid, String nickname) {
        // 2: WeChat
        api.fastLogin(openid, unionid, nickname, 2).enqueue(loginCallback);
    }
    /**
     * Shared by phoneLogin, qqLogin and wechatLogin. Because it is a field initializer, it is
     * built during construction, before any login method can enqueue it.
     */
    private DefaultCallBack loginCallback = new DefaultCallBack<PhoneLoginDto>() {
        @Override
        public void success(PhoneLoginDto result) {
            // Login status is saved before any branch, so it is stored even when v is null.
            UserUtil.setLoginStatus(result.getData());

            // When UserUtil.isAddDefaultVehicleType is true, the stored type id goes to the server
            // first, and loginSuccess waits until that call returns.
            if (UserUtil.isAddDefaultVehicleType()) {
                int defaultTypeId = UserUtil.getIntDefaultVehicleTypeId();
                addVehicleType(result, defaultTypeId);
            } else {
                if (v != null) {
                    // Only the first entry of the response's default car list is used. A null or
                    // empty list leaves the stored default type unchanged.
                    List<PhoneLoginDto.DataBean.MineDefaultCarBean> mineCarList = result.getData().getMineDefaultCar();
                    if (mineCarList != null && mineCarList.size() != 0) {
                        PhoneLoginDto.DataBean.MineDefaultCarBean defaultMineCar = mineCarList.get(0);
                        UserUtil.setDefaultVehicleType(new VehicleTypeModel(defaultMineCar));
                    }

                    v.loginSuccess(result);
                }
            }
        }

        @Override
        public void fail(String code, String msg) {
            if (v != null) {
                String realMsg = msg;
                if (StringUtil.isEmpty(realMsg)) {
                    // A null or empty server message is replaced with text_login_fail, while the
                    // error code passes through as is.
                    realMsg = context.getString(R.string.text_login_fail);
                }
                v.loginFailed(code, realMsg);
            }
        }
    };

    /**
     * 为用户添加默认车型
     *
     * @param vehicleTypeId 车型id
     */
    private void addVehicleType(PhoneLoginDto result, int vehicleTypeId) {
        // Both outcomes end in v.loginSuccess, so failing to add the vehicle type does not fail
        // the login.
        api.addVehicleType(vehicleTypeId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.loginSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // On failure it applies the same first-car rule as the direct login path
                    // before reporting success.
                    List<PhoneLoginDto.DataBean.MineDefaultCarBean> mineCarList = result.getData().getMineDefaultCar();
                    if (mineCarList != null && mineCarList.size() != 0) {
                        PhoneLoginDto.DataBean.MineDefaultCarBean defaultMineCar = mineCarList.get(0);
                        UserUtil.setDefaultVehicleType(new VehicleTypeModel(defaultMineCar));
                    }

                    v.loginSuccess(result);
                }
            }
        });
    }
}
