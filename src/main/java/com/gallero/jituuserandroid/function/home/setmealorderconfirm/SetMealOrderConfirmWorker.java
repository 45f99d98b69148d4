/*
 * Submits a set-meal order and looks up a matching store, each through its own API created in the
 * constructor. submitOrder logs the order figures, shows a loading indicator, sends every argument
 * unchanged, and hides the indicator once either callback finishes. getMatchingStore sends its
 * request without an indicator. Both callbacks report to v only when it is non-null, and both
 * substitute a resource string for an empty error message.
 */
package com.gallero.jituuserandroid.function.home.setmealorderconfirm;

import android.content.Context;
import android.util.Log;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;

/**
 * 套餐订单确认
 */
public class SetMealOrderConfirmWorker extends SetMealOrderConfirmV2P.Presenter {

    private Context context;
    private CommonApi commonApi;
    private StoreApi storeApi;

    public SetMealOrderConfirmWorker(Context context) {
        this.context = context;
        // Both APIs are built once per worker and reused for every call on it.
        this.commonApi = Http.createApi(CommonApi.class);
        this.storeApi = Http.createApi(StoreApi.class);
    }

    @Override
    public void submitOrder(int carId, String sendRealName, String sendPhone, int provinceId, int cityId, int areaId,
                            String sendProvince, String sendCityName, String sendAreaName, String sendAddress, String remarks,
                            float activitySum, String vouchersId, float vouchersSum, float productSum, float serviceSum,
                            float realPaySum, int isTakeInvoice, String invoice, String mealList) {

        // Only the order's ids and sums are written to the log under tag "GG" before sending;
        // the customer's name, phone, address, remark and invoice stay out of it.
        Log.i("GG", "carId-->" + carId);
        Log.i("GG", "provinceId-->" + provinceId);
        Log.i("GG", "cityId-->" + cityId);
        Log.i("GG", "districtId-->" + areaId);
        Log.i("GG", "activitySum-->" + activitySum);
        Log.i("GG", "vouchersSum-->" + vouchersSum);
        Log.i("GG", "productSum-->" + productSum);
        Log.i("GG", "serviceSum-->" + serviceSum);
        Log.i("GG", "realPaySum-->" + realPaySum);
        Log.i("GG", "isTakeInvoice-->" + isTakeInvoice);
        Log.i("GG", "mealList-->" + mealList);
        // The indicator is shown before the request is queued and hidden in both success and
        // failure, so every call pairs one show with one hide.
        LoadingUtil.show();

        commonApi.submitSetMealOrder(carId, sendRealName, sendPhone, provinceId, cityId,
                areaId, sendProvince, sendCityName, sendAreaName, sendAddress, remarks,
                activitySum, vouchersId, vouchersSum, productSum, serviceSum, realPaySum,
                isTakeInvoice, invoice, mealList)
                .enqueue(new DefaultCallBack<SubmitOrderResultDto>() {
                    @Override
                    public void success(SubmitOrderResultDto dto) {
                        if (v != null) {
                            // realPaySum is the caller's argument, passed back as given rather
                            // than read from the server reply.
                            v.submitOrderSuccess(dto, realPaySum);
                        }
                        // The indicator is hidden even when v is null, so it does not outlive the
                        // request.
                        LoadingUtil.hidden();
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_submit_order_fail) : msg;
                            v.submitOrderCommodityFailed(code, msg);
                        }
                        LoadingUtil.hidden();
                    }
                });
    }

    @Override
    public void getMatchingStore(String provinceName, String cityName, double latitude, double longitude, String productIds) {
        // The store is looked up by province name, city name, coordinates and the product ids
        // string. The other positional values are fixed constants sent as they stand.
        storeApi.getStore(1, 1, provinceName, cityName, "",
                latitude, longitude, "", 1, productIds)
                .enqueue(new DefaultCallBack<StoreDto>() {
                    @Override
                    public void success(StoreDto dto) {
                        if (v != null) {
                            v.getMatchingStoreSuccess(dto);
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            // No loading indicator is involved here, so a failure only reports the
                            // code and a message, falling back to a resource string when the
                            // server gives none.
                            msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_matching_store_fail) : msg;
                            v.getMatchingStoreFailed(code, msg);
                        }
                    }
                });
    }
}
