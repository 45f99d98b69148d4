/*
 * Sends an edited delivery address and contact details to the server through MeApi and reports the
 * outcome to v. editAddress shows the loading indicator and enqueues the request, and each
 * callback hides it again. On success the same values are first written to UserUtil so the locally
 * cached user matches what the server accepted.
 */
package com.gallero.jituuserandroid.function.me.editaddress;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.util.UserUtil;

public class EditAddressWorker extends EditAddressV2P.Presenter{

    private Context context;
    private MeApi api;

    public EditAddressWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    @Override
    public void editAddress(String realName, String takePhone, int provinceId, int cityId,
                            int districtId, String province, String city, String district, String subAddress) {
        LoadingUtil.show();
        api.editAddress(realName,takePhone,provinceId,cityId,districtId,province,city,district,subAddress).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult dto) {
                // The cached name, phone and address are saved only when v is non-null, and only
                // after the server accepted them.
                if (v != null) {
                    UserUtil.setUserRealName(realName);
                    UserUtil.setUserTakePhone(takePhone);
                    UserUtil.setUserAddress(provinceId, cityId, districtId, province, city, district, subAddress);
                    v.editAddressSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // An empty server message falls back to the local edit-address failure text.
                    message = StringUtil.isEmpty(message) ? context.getString(R.string.text_edit_address_fail) : message;
                    v.editAddressFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
