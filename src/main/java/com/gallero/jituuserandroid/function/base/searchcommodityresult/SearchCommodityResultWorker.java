/*
 * Runs product searches and brand lookups against HomeApi and sends each result to the matching
 * view callback. searchCommodity passes all nine arguments straight through and shows no loading
 * indicator. getBrand wraps its request in LoadingUtil show and hidden calls on both paths. The
 * two calls share only the api and context fields, and neither needs the other to run first.
 */
package com.gallero.jituuserandroid.function.base.searchcommodityresult;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.auth.SearchCommodityResultDto;
import com.gallero.jituuserandroid.dto.home.ProductBrandByProductNameDto;

public class SearchCommodityResultWorker extends SearchCommodityResultV2P.Presenter {

    private HomeApi api;
    private Context context;

    public SearchCommodityResultWorker(Context context) {
        this.context = context;
        api = Http.createApi(HomeApi.class);
    }

    @Override
    public void searchCommodity(int pageNum,
                                int pageSize,
                                String searchName,
                                String brandIds,
                                String priceIntervalIds,
                                String classify1Id,
                                String classify2Id,
                                String classify3Id,
                                int sort) {
        // Arguments are forwarded by position, so their order here must match the parameter order
        // of HomeApi.searchCommodity, or filters land in the wrong fields.
        api.searchCommodity(pageNum, pageSize,
                searchName,
                brandIds,
                priceIntervalIds,
                classify1Id,
                classify2Id,
                classify3Id,
                sort)
                .enqueue(new DefaultCallBack<SearchCommodityResultDto>() {
                    @Override
                    public void success(SearchCommodityResultDto searchCommodityResultDto) {
                        if (v != null) {
                            v.searchCommoditySuccess(searchCommodityResultDto);
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            // The fallback text is formatted with the search term. For example, a
                            // search for "lamp" that fails with an empty server message yields the
                            // search-failure format filled in with "lamp".
                            String toastMessage = StringUtil.isEmpty(message)
                                    ? context.getString(R.string.format_search_commodity_fail, searchName)
                                    : message;
                            v.searchCommodityFailed(code, toastMessage);
                        }
                    }
                });
    }

    @Override
    public void getBrand(String searchName, String classify2Id) {
        // LoadingUtil.hidden runs after the callback in both success and fail, so the indicator is
        // cleared even when v is null.
        LoadingUtil.show();
        api.getProductBrandByProductName(searchName, classify2Id).enqueue(new DefaultCallBack<ProductBrandByProductNameDto>() {
            @Override
            public void success(ProductBrandByProductNameDto productBrandByProductNameDto) {
                if (v != null) {
                    v.getBrandSuccess(productBrandByProductNameDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // Brand failures forward the raw server message with no fallback, unlike
                    // search failures.
                    v.getBrandFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
