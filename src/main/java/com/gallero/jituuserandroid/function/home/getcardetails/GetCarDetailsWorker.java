/*
 * Fetches one car type's details and passes only the model part of the response to the attached
 * view, or passes the error code and message on failure.
 */
package com.gallero.jituuserandroid.function.home.getcardetails;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.CarDetailsDto;

/**
 * 车型详情Worker
 */

public class GetCarDetailsWorker extends GetCarDetailsV2P.Presenter{

    /**
     * Holds the model from the most recent successful response and is overwritten on each success,
     * even when no view is attached.
     */
    private CarDetailsDto.ModelBean modelBean = null;

    private HomeApi homeApi = null;

    public GetCarDetailsWorker(){
        homeApi = Http.createApi(HomeApi.class);
    }

    @Override
    public void getCarDetailsInfo(int carTypeId) {
        homeApi.getCarDetails(carTypeId).enqueue(new DefaultCallBack<CarDetailsDto>() {
            @Override
            public void success(CarDetailsDto data) {
                modelBean = data.getModel();
                // Results are dropped when no view is attached; the request still runs and the
                // model is still stored.
                if (v != null){
                    v.getCarDetailsSuccess(modelBean);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null){
                    v.getCarDetailsFailed(errorCode,errorMsg);
                }
            }
        });
    }
}
