/*
 * Loads set-meal commodities for a type and category, works out each item's total price locally,
 * then passes the list on. The request runs asynchronously. Its callback prices the items with
 * calItemTotalPrice and then calls the success or failure method on v.
 */
package com.gallero.jituuserandroid.function.home.setmealcommodity;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.home.MaintenanceCommodityDto;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.List;

/**
 * 选择套餐
 */
public class SetMealCommodityWorker extends SetMealCommodityV2P.Presenter {

    private Context context;
    private HomeApi api = Http.createApi(HomeApi.class);

    public SetMealCommodityWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getMaintenanceCommodity(int typeId, int categoryId) {
        api.getMaintenanceCommodity(1,
                10,
                typeId,
                categoryId,
                UserUtil.getDefaultVehicleTypeId(),
                "", "", "", 1).enqueue(new DefaultCallBack<MaintenanceCommodityDto>() {
            @Override
            public void success(MaintenanceCommodityDto dto) {

                // 计算价格
                if (v != null) {
                    for (MaintenanceCommodityDto.ListBean bean : dto.getList()) {
                        bean.setTotalMoney(calItemTotalPrice(bean.getMealPrice().getSellPrice(), bean.getProductList()));
                    }
                    v.getMaintenanceCommoditySuccess(dto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // An empty server message is replaced with a local resource string, so the
                    // failure callback gets readable text.
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_maintenance_service_fail) : msg;
                    v.getMaintenanceCommodityFailed(code, msg);
                }
            }
        });
    }

    /**
     * 计算项目的总价格
     * @param mealPrice 项目原价(服务工时费)
     * @param commmodities 项目商品列表
     */
    private float calItemTotalPrice(float mealPrice, List<CommodityDto> commmodities) {
        // Multiplies each product's count by its sell price, sums the results and adds the meal
        // price. For counts 2 and 1 at 15.0 and 30.0 with a meal price of 50.0, the total is 30 +
        // 30 + 50 = 110.0. An empty product list yields just the meal price.
        float totalMoney = 0;

        // 商品列表计算
        for (CommodityDto dto : commmodities) {
            totalMoney += Float.valueOf(dto.getCount()) * dto.getProductSellPrice();
        }

        totalMoney += mealPrice;

        return totalMoney;
    }
}
