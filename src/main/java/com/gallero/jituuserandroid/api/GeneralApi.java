package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.general.UpdateVersionDto;

import retrofit2.Call;
import retrofit2.http.POST;

//这里是其他杂项需要用到的API
public interface GeneralApi {
    //查询app版本
    @POST("appVersion/checkAppVersion")
    Call<UpdateVersionDto> checkAppVersion();
}
