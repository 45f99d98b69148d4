/*
 * Order confirmation for cart checkouts: after the base class handles a successful submit, it
 * finishes the ShoppingCartActivity that AppManager holds.
 */
package com.gallero.jituuserandroid.page.home;

import com.library.base.frame.AppManager;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;

/**
 * 购物车提交订单界面
 */
public class ShoppingCartOrderConfirmActivity extends CommodityOrderConfirmActivity {

    @Override
    public void submitOrderSuccess(SubmitOrderResultDto data, float payMoney) {
        super.submitOrderSuccess(data, payMoney);
        AppManager.getInstance().getActivity(ShoppingCartActivity.class).finish();
    }
}
