/*
 * Saves a new address through MeApi.editAddress and, once the server accepts it, stores the same
 * values in UserUtil before telling the view. A loading indicator covers the request and is hidden
 * on both outcomes.
 */
package com.gallero.jituuserandroid.function.me.addaddress;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.util.UserUtil;

public class AddAddressWorker extends AddAddressV2P.Presenter {
    private Context context;
    private MeApi api;

    public AddAddressWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    @Override
    public void addAddress(final String realName, final String takePhone, final int provinceId, final int cityId, final int districtId, final String province, final String city, final String district, final String subAddress) {
        LoadingUtil.show();
        api.editAddress(realName, takePhone, provinceId, cityId, districtId, province, city, district, subAddress).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    // Local user data is updated only on success and only while v is set, so a
                    // failed save leaves the stored name, phone and address unchanged.
                    UserUtil.setUserRealName(realName);
                    UserUtil.setUserTakePhone(takePhone);
                    UserUtil.setUserAddress(provinceId, cityId, districtId, province, city, district, subAddress);
                    v.addAddressSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message))
                        message = AddAddressWorker.this.context.getString(R.string.text_save_address_fail);
                    v.addAddressFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
