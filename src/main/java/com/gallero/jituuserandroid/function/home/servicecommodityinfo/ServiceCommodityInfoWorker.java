/*
 * Implements the commodity-detail presenter over HomeApi, CommonApi and StoreApi and reports each
 * outcome to the attached view. Loading a commodity takes two chained requests: the info request
 * runs first, and only if it holds a product does a second request fetch its evaluations; after
 * that, both results go to the view together. Adding and removing a favourite show a global
 * loading indicator while the request runs and hide it on both success and failure. Store matching
 * is a single search request. On every failure path, an empty message is filled with a localized
 * fallback before it reaches the view.
 */
package com.gallero.jituuserandroid.function.home.servicecommodityinfo;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.CollectionIdDto;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;

public class ServiceCommodityInfoWorker extends ServiceCommodityInfoV2P.Presenter {

    private HomeApi homeApi;
    private CommonApi commonApi;
    private StoreApi storeApi;
    private Context context;

    public ServiceCommodityInfoWorker(Context context) {
        homeApi = Http.createApi(HomeApi.class);
        commonApi = Http.createApi(CommonApi.class);
        storeApi = Http.createApi(StoreApi.class);
        this.context = context;
    }

    @Override
    public void getCommodityInfo(int storeId, final int commodityId) {
        homeApi.getCommodityInfo(storeId, commodityId).enqueue(new DefaultCallBack<CommodityInfoDto>() {
            @Override
            public void success(CommodityInfoDto commodityInfoDto) {
                // A response with no product is reported as a failure with code "-5" and the
                // off-the-shelf message, and no evaluation request is made.
                if (commodityInfoDto.getProduct() == null) {
                    if (v != null)
                        v.getCommodityInfoFailed("-5", context.getString(R.string.The_goods_have_been_taken_off_the_shelves));
                } else {
                    // This starts the second request; the view hears nothing until it finishes.
                    getCommodityEvaluation(commodityId, commodityInfoDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_get_commodity_info_fail);
                    v.getCommodityInfoFailed(code, message);
                }
            }
        });
    }

    /**
     * Requests evaluations with the fixed arguments 1 and 3. On success, the commodityInfoDto
     * captured from the first step is delivered alongside them.
     */
    private void getCommodityEvaluation(int commodityId, final CommodityInfoDto commodityInfoDto) {
        homeApi.getCommodityEvaluation(commodityId, 1, 3).enqueue(new DefaultCallBack<CommodityEvaluationDto>() {
            @Override
            public void success(CommodityEvaluationDto commodityEvaluationDto) {
                if (v != null)
                    v.getCommodityInfoSuccess(commodityInfoDto, commodityEvaluationDto);
            }

            @Override
            public void fail(String code, String message) {
                // An evaluation failure is reported as a commodity-info failure with the same
                // fallback text. The view cannot tell which step failed, and the info that had
                // already loaded is not delivered.
                if (v != null) {
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_get_commodity_info_fail);
                    v.getCommodityInfoFailed(code, message);
                }
            }
        });
    }

    @Override
    public void collectCommodity(int commodityId) {
        // The indicator is shown before enqueueing and is hidden only inside the callbacks, so any
        // new exit path in them must also call hidden.
        LoadingUtil.show();
        commonApi.collectCommodity(commodityId).enqueue(new DefaultCallBack<CollectionIdDto>() {
            @Override
            public void success(CollectionIdDto collectionIdDto) {
                if (v != null)
                    v.collectCommoditySuccess(collectionIdDto);
                // The indicator is hidden after the view is notified, and also when no view is
                // attached.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_add_favorites_fail);
                    v.collectCommodityFailed(code, message);
                }
                // The indicator is hidden on failure as well, so a failed request does not leave
                // it showing.
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void cancelCollectCommodity(int commodityId) {
        // Same show/hide pairing as collectCommodity, with both callbacks hiding the indicator.
        LoadingUtil.show();
        commonApi.cancelCollectCommodity(commodityId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null)
                    v.cancelCollectCommoditySuccess();
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_cancel_collection_fail);
                    // This is the same field v, reached explicitly through the outer worker
                    // instance.
                    ServiceCommodityInfoWorker.this.v.cancelCollectCommodityFailed(code, message);
                }
                // The indicator is hidden whether or not a view is attached.
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void getMatchingStore(String cityCode, String distCode, double longitude, double latitude, String storeName) {
        // Only cityCode, distCode, the coordinates and storeName come from the caller; the other
        // arguments are fixed numbers and empty strings.
        storeApi.getStore(1, 1, cityCode, distCode, "", longitude, latitude, "", 1, storeName).enqueue(new DefaultCallBack<StoreDto>() {
            @Override
            public void success(StoreDto storeDto) {
                // Unlike the favourite calls, this request shows no loading indicator.
                if (v != null)
                    v.getMatchingStoreSuccess(storeDto);
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // An empty message becomes the matching-store fallback text before it is
                    // passed to the view.
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_get_matching_store_fail);
                    v.getMatchingStoreFailed(code, message);
                }
            }
        });
    }
}
