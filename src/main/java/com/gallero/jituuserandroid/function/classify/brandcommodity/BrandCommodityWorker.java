/*
 * Fetches a brand's paged product list and the brand's details, and forwards each reply to the
 * matching callback when v is set. Both requests share one ClassifyApi proxy built in the
 * constructor, and no loading indicator is shown for either.
 */
package com.gallero.jituuserandroid.function.classify.brandcommodity;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.ClassifyApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.classify.BrandCommodityDto;

/**
 * 品牌商品
 */
public class BrandCommodityWorker extends BrandCommodityV2P.Presenter {

    private Context context;
    private ClassifyApi api;


    public BrandCommodityWorker(Context context) {
        this.context = context;
        api = Http.createApi(ClassifyApi.class);
    }

    @Override
    public void getBrandCommodity(int productKindId, int brandId, String order, int pageNum, String minPrice, String maxPrice, String condition, int pageSize) {
        // All eight filter and paging arguments go to the api unchanged and in the same order, and
        // nothing here checks the price bounds or the page number.
        api.getBrandCommodity(productKindId, brandId, order, pageNum, minPrice, maxPrice, condition, pageSize).enqueue(new DefaultCallBack<BrandCommodityDto>() {
            @Override
            public void success(BrandCommodityDto brandCommodityDto) {
                if (v != null) {
                    v.getBrandCommoditySuccess(brandCommodityDto);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // An empty failure message is replaced by a localized list-failure text before
                    // it reaches the view.
                    errorMsg = StringUtil.isEmpty(errorMsg) ? context
                            .getString(R.string.text_get_commodity_list_fail) : errorMsg;
                    v.getBrandCommodityFailed(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getBrand(int id) {
        api.getBrand(id).enqueue(new DefaultCallBack<BrandDto>() {
            @Override
            public void success(BrandDto brandDto) {
                if (v != null) {
                    v.getBrandSuccess(brandDto);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // Unlike the list request, a brand failure passes the server message on as-is,
                    // even when it is empty.
                    v.getBrandFailed(errorCode, errorMsg);
                }
            }
        });
    }
}
