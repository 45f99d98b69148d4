/*
 * Loads car brands for a picker in two chained requests: all brands first, then hot brands. The
 * loading indicator is shown before the first request and hidden once the second finishes or
 * either request fails. On success it fills in each brand's pinyin, sorts by its first letter and
 * puts a header entry at the top. Both lists then go to the view together. A failure in either
 * step reports one error to the view and ends the chain.
 */
package com.gallero.jituuserandroid.function.store.addvehicletype;

import android.content.Context;

import com.github.promeg.pinyinhelper.Pinyin;
import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.model.HotBrand;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddVehicleTypeWorker extends AddVehicleTypeV2P.Presenter {

    private Context context;
    private StoreApi api;

    public AddVehicleTypeWorker(Context context) {
        this.context = context;
        api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getBrand() {
        getAllBrand();
    }

    private void getAllBrand() {
        // This indicator is hidden in both fail callbacks and in the hot-brand success, but not in
        // this request's success, because the chain continues from there.
        LoadingUtil.show();
        api.getAllBrand()
                .enqueue(new DefaultCallBack<Brand>() {
                    @Override
                    public void success(Brand brand) {
                        // Hot brands are requested only after all brands arrive, and the view gets
                        // no callback until that second request ends.
                        getHotBrand(brand);
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            if (StringUtil.isEmpty(message)) {
                                message = context.getString(R.string.text_get_car_brand_fail);
                            }
                            v.getBrandFailed(code, message);
                        }
                        LoadingUtil.hidden();
                    }
                });
    }

    private void getHotBrand(final Brand brand) {
        api.getHotBrand()
                .enqueue(new DefaultCallBack<HotBrand>() {
                    @Override
                    public void success(HotBrand hotBrand) {
                        if (v != null) {
                            // raw list: a hot-brand header entry is inserted at the top
                            List brandList = brand.getList();
                            // The pinyin must be filled in before sorting, because BrandComparator
                            // reads it; an empty separator joins the syllables into one string.
                            for (Brand.ListBean listBean : (List<Brand.ListBean>) brandList) {
                                listBean.setPinyin(Pinyin.toPinyin(listBean.getCarBrandName(), ""));
                            }
                            // Sorting and the header are skipped when either list is empty; for
                            // example, 5 brands with 0 hot brands reach the view unsorted and with
                            // no header.
                            if (brandList.size() != 0 && hotBrand.getList().size() != 0) {
                                Collections.sort(brandList, new BrandComparator());
                                // Because the list is raw, a HotBrand.ListBean can sit at index 0
                                // ahead of the Brand.ListBean entries, so code that reads the list
                                // must allow for that first element.
                                brandList.add(0, new HotBrand.ListBean("", 0, ""));
                            }
                            v.getBrandSuccess(brand, hotBrand);
                        }
                        // This runs even when no view is attached, so the indicator shown in
                        // getAllBrand is still hidden.
                        LoadingUtil.hidden();
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            if (StringUtil.isEmpty(message)) {
                                message = context.getString(R.string.text_get_car_brand_fail);
                            }
                            v.getBrandFailed(code, message);
                        }
                        LoadingUtil.hidden();
                    }
                });
    }

    private class BrandComparator implements Comparator<Brand.ListBean> {

        @Override
        public int compare(Brand.ListBean o1, Brand.ListBean o2) {
            // Only the first pinyin character is compared, so brands sharing an initial count as
            // equal, and the stable Collections.sort keeps them in server order. Each pinyin must
            // be non-empty for substring(0, 1) to succeed.
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }
}
