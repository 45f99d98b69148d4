/*
 * Fetches the launch-page advertisement with a body-less POST into BootPageAdvDto.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.base.BootPageAdvDto;

import retrofit2.Call;
import retrofit2.http.POST;

//启动页广告
public interface BootPageApi {
    @POST("banner/appLoginBanner")
    Call<BootPageAdvDto> getAdvertisement();
}
