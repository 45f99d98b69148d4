/*
 * Implements the replace-commodity presenter with two independent asynchronous requests: a page of
 * replacement commodities from HomeApi and a brand list from ClassifyApi. Each request reports to
 * the attached view through its own callback pair and uses its own localized fallback text when
 * the server gives no message. The two calls share only the view and the context, so they need no
 * particular order and can run at the same time.
 */
package com.gallero.jituuserandroid.function.home.replacecommodity;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.ClassifyApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.home.ReplaceCommodityDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class ReplaceCommodityWorker extends ReplaceCommodityV2P.Presenter {

    private Context context;
    private HomeApi homeApi;
    private ClassifyApi classifyApi;

    public ReplaceCommodityWorker(Context context) {
        this.context = context;
        this.homeApi = Http.createApi(HomeApi.class);
        // Both API clients are created once here and reused for every request this worker makes.
        this.classifyApi = Http.createApi(ClassifyApi.class);
    }

    @Override
    public void getReplaceCommodity(int pageNo, int pageSize, int productId, String sortFiled, String sortType, String brandIds) {
        // The vehicle type is not a caller argument; it is read from the user's default each time
        // the call is made. It goes into the request between pageSize and productId, so changing
        // the default vehicle changes the results of later calls.
        homeApi.getReplaceCommodity(pageNo, pageSize, UserUtil.getDefaultVehicleTypeId(), productId, sortFiled, sortType, brandIds)
                .enqueue(new DefaultCallBack<ReplaceCommodityDto>() {
                    @Override
                    public void success(ReplaceCommodityDto replaceCommodityDto) {
                        // When no view is attached, the result is discarded.
                        if (v != null)
                            v.getReplaceCommoditySuccess(replaceCommodityDto);
                    }

                    @Override
                    public void fail(String errorCode, String errorMessage) {
                        if (v != null) {
                            // An empty server message becomes the replace-commodity fallback text
                            // before the view is told.
                            if (StringUtil.isEmpty(errorMessage))
                                errorMessage = context.getString(R.string.text_get_replace_commodity_fail);
                            v.getReplaceCommodityFailed(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getBrand(int rank) {
        classifyApi.getBrand(rank).enqueue(new DefaultCallBack<BrandDto>() {
            @Override
            public void success(BrandDto brandDto) {
                if (v != null)
                    v.getBrandSuccess(brandDto);
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    // A brand failure uses the filter-condition fallback text rather than a
                    // brand-specific message.
                    if (StringUtil.isEmpty(errorMessage))
                        errorMessage = context.getString(R.string.text_get_filter_condition_fail);
                    v.getBrandFailed(errorCode, errorMessage);
                }
            }
        });
    }
}
