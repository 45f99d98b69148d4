/*
 * Fetches store-picker data from StoreApi without a loading indicator. getStoreType reports both
 * of its outcomes through getStoreTypeSuccess. getIntervalPrice pairs a brand DTO it is given with
 * the fetched price intervals, so the view's filter callback receives both at once.
 */
package com.gallero.jituuserandroid.function.base.selectstore;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.base.IntervalPriceDto;
import com.gallero.jituuserandroid.dto.base.StoreTypeDto;

public class SelectStoreWorker extends SelectStoreV2P.Presenter {
    private StoreApi api;
    private Context context;

    public SelectStoreWorker(Context context) {
        this.context = context;
        api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getStoreType() {
        api.getStoreType().enqueue(new DefaultCallBack<StoreTypeDto>() {
            @Override
            public void success(StoreTypeDto storeTypeDto) {
                if (v != null) {
                    v.getStoreTypeSuccess(storeTypeDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    String toastMessage = StringUtil.isEmpty(message)
                            ? context.getString(R.string.text_get_store_type_fail)
                            : message;
                    // Failure is reported as getStoreTypeSuccess(null), the null case that the
                    // view contract defines as failure, so getStoreTypeFailed is not called from
                    // this path.
                    v.getStoreTypeSuccess(null);
                }
            }
        });
    }

    @Override
    public void getFilter() {
        getBrand();
    }

    @Override
    public void getStoreList(int pageNum, int pageSize) {

    }

    private void getBrand() {

    }

    /**
     * The callback captures brandDto and passes it back unchanged beside the intervals. On failure
     * the brand data is dropped, and only the code and the raw message reach getFilterFailed.
     */
    private void getIntervalPrice(BrandDto brandDto) {
        api.getIntervalPrice().enqueue(new DefaultCallBack<IntervalPriceDto>() {
            @Override
            public void success(IntervalPriceDto intervalPriceDto) {
                if (v != null) {
                    v.getFilterSuccess(brandDto, intervalPriceDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    v.getFilterFailed(code, message);
                }
            }
        });
    }
}
