/*
 * Fetches the advertisement through FindApi and hands the PersonalPageAdvDto to v on success.
 */
package com.gallero.jituuserandroid.function.find.vehicletype;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;

public class VehicleTypeWorker extends VehicleTypeV2P.Presenter {

    private FindApi api;

    public VehicleTypeWorker() {
        api = Http.createApi(FindApi.class);
    }

    /**
     * 发现，获取广告
     */
    @Override
    public void getAdvertisement() {
        api.getAdvertisement().enqueue(new DefaultCallBack<PersonalPageAdvDto>() {
            @Override
            public void success(PersonalPageAdvDto personalPageAdvDto) {
                if (null != v) {
                    v.getAdvertisementSuccess(personalPageAdvDto);
                }
            }

            // Failures are dropped: the view gets no callback at all, so a caller must not wait
            // for a reply after a failed request.
            @Override
            public void fail(String code, String msg) {

            }
        });
    }
}
