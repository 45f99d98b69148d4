/*
 * Presenter for the product details screen that sends add-to-cart and buy-now requests through
 * HomeApi and passes each outcome to the attached view. Both methods follow the same path: they
 * enqueue the call, invoke the view's success callback on success, and on failure substitute a
 * localized fallback string when the server message is empty. Each callback checks v for null, so
 * a reply that arrives while no view is set is dropped without effect.
 */
package com.gallero.jituuserandroid.function.home.commoditydetails;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.HomeApi;

public class CommodityDetailsWorker extends CommodityDetailsV2P.Presenter {
    private HomeApi api;
    private Context context;

    /**
     * The context is kept only to look up fallback failure strings, and the API proxy is built
     * once per worker.
     */
    public CommodityDetailsWorker(Context context) {
        this.context = context;
        api = Http.createApi(HomeApi.class);
    }

    @Override
    public void addToCart() {
        api.addToCart().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) v.addToCartSuccess();
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_add_to_cart_fail) : msg;
                    // failures are reported to the view with their message
                    v.addToCartFailed(code, message);
                }
            }
        });
    }

    @Override
    public void immediatePurchase() {
        api.immediatePurchase().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) v.immediatePurchaseSuccess();
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_purchase_fail) : msg;
                    // failures are reported to the view with their message
                    v.immediatePurchaseFailed(code, message);
                }
            }
        });
    }
}
