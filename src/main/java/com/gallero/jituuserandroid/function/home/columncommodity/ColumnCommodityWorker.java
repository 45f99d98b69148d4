/*
 * Loads a column's commodities through HomeApi and its filter options through ClassifyApi, passing
 * each result to v. An empty failure message is replaced with a local string. The two requests are
 * independent, and the context is used only to build those fallback messages.
 */
package com.gallero.jituuserandroid.function.home.columncommodity;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.ClassifyApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.ColumnCommodityDto;
import com.gallero.jituuserandroid.dto.home.ListOfProductTypeDto;

public class ColumnCommodityWorker extends ColumnCommodityV2P.Presenter {

    private Context context;
    private HomeApi homeApi;
    private ClassifyApi classifyApi;

    public ColumnCommodityWorker(Context context) {
        this.context = context;
        homeApi = Http.createApi(HomeApi.class);
        classifyApi = Http.createApi(ClassifyApi.class);
    }

    /**
     * 栏目，获取商品
     */
    @Override
    public void getColumnCommodity(int colId, int pageNum, int pageSize,
                                   int order, String keywords, String brandNames,
                                   String styles, String colorNames, String carStyleIds,
                                   int salesPromotion) {
        // Sorting, keyword and filter values are forwarded to the server unchanged. No defaults
        // are applied here, so the caller supplies the page number and size for paging.
        homeApi.getColumnCommodity(colId, pageNum, pageSize, order, keywords, styles, brandNames, colorNames, carStyleIds, salesPromotion).enqueue(new DefaultCallBack<ColumnCommodityDto>() {
            @Override
            public void success(ColumnCommodityDto columnCommodityDto) {
                if (null != v) {
                    v.getColumnCommoditySuccess(columnCommodityDto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // An empty server message is replaced with the app's column-commodity failure
                    // text.
                    if (StringUtil.isEmpty(msg)) {
                        msg = context.getString(R.string.text_get_column_commodity_fail);
                    }
                    v.getColumnCommodityFailed(code, msg);
                }
            }
        });
    }

    /**
     * 栏目，获取品牌
     */
    @Override
    public void getBrand(final String columnName, final int colId) {
        // Only colId goes to the request. columnName is final so the callback below can read it,
        // and it serves only to name the column in the failure text.
        classifyApi.getListOfProductType(colId).enqueue(new DefaultCallBack<ListOfProductTypeDto>() {
            @Override
            public void success(ListOfProductTypeDto listOfProductTypeDto) {
                if (null != v) {
                    v.getBrandSuccess(listOfProductTypeDto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if (StringUtil.isEmpty(msg)) {
                        // The fallback message is formatted with the column name, so the view can
                        // say which column's filter conditions failed to load.
                        msg = context.getString(R.string.format_get_filter_condition_fail, columnName);
                    }
                    v.getBrandFailed(code, msg);
                }
            }
        });
    }
}
