/*
 * Loads the user's vouchers through MeApi and keeps only those whose minimum spend fits the order
 * amount given at construction. It then reports the kept list with its size and the number not yet
 * used. A failure is passed on with a string resource when the server message is empty.
 */
package com.gallero.jituuserandroid.function.me.promotionalvoucher;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */

public class PromotionalVoucherWorker extends PromotionalVoucherV2P.Presenter {
    private Context context;
    /**
     * Upper bound for a voucher's minimum spend, fixed per instance, so a different order amount
     * needs a new worker.
     */
    private float orderMoney;

    public PromotionalVoucherWorker(Context context, float orderMoney) {
        this.context = context;
        this.orderMoney = orderMoney;
    }

    private MeApi api = Http.createApi(MeApi.class);

    /**
     * 获取我的优惠券
     */
    @Override
    public void getPromotionalVoucher() {

        api.getPromotionalVoucher().enqueue(new DefaultCallBack<PromotionalVoucherDto>() {
            @Override
            public void success(PromotionalVoucherDto data) {
                if (v == null) {
                    return;
                }
                List<PromotionalVoucherDto.ListBean> list = new ArrayList<>();
                for (PromotionalVoucherDto.ListBean listBean : data.getList()) {
                    // The comparison is inclusive: with orderMoney 50, vouchers with minimums 30,
                    // 50 and 80 leave a list of the first two.
                    if (listBean.getMinimumUsedSum() <= orderMoney) {
                        list.add(listBean);
                    }
                }

                int unusedCount = 0;
                for (PromotionalVoucherDto.ListBean listBean : list) {
                    // Only isUsed equal to 0 counts as unused; if one of those two has isUsed 1,
                    // the view gets totalCount 2 and unusedCount 1.
                    if (listBean.getIsUsed() == 0) {
                        unusedCount++;
                    }
                }
                // The response object is changed in place, so the view's list holds only the
                // filtered vouchers and matches the counts.
                data.setList(list);
                v.getPromotionalVoucherSuccess(data, list.size(),unusedCount);
            }

            @Override
            public void fail(String code, String message) {
                if (v == null) {
                    return;
                }
                v.getPromotionalVoucherFailed(code, StringUtil.isEmpty(message) ? context.getString(R.string.text_get_promotional_voucher_fail) : message);
            }
        });
    }
}
