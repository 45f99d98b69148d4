/*
 * Reuses the voucher list from PromotionalVoucherActivity as a picker. It reads the order amount
 * from the intent. When the user taps an unused voucher whose minimum spend the amount meets, it
 * returns that voucher as "intent_object" with RESULT_OK and finishes.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.view.View;

import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;
import com.gallero.jituuserandroid.page.me.PromotionalVoucherActivity;

/**
 * 选择代金券界面
 */
public class SelectPromotionalVoucherActivity extends PromotionalVoucherActivity {
    @Override
    protected void initData() {
        // A missing extra falls back to Float.MAX_VALUE, so every minimum check passes. The value
        // is set before super.initData() so that the inherited setup already sees it.
        orderMoney = getIntent().getFloatExtra("intent_MONEY", Float.MAX_VALUE);
        super.initData();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        adapter.setOnItemClickListener(itemClickListener);
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            PromotionalVoucherDto.ListBean promotionalVoucherDto = adapter.getItem(position);
            // Taps on vouchers whose isUsed is not 0 are ignored. Example: an order of 80 against
            // a minimum of 100 shows the limit toast and keeps the screen open.
            if (promotionalVoucherDto.getIsUsed() == 0) {
                //可用的代金券
                if (orderMoney >= promotionalVoucherDto.getMinimumUsedSum()) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_object", promotionalVoucherDto);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(getString(R.string.format_limit_money, String.valueOf(promotionalVoucherDto.getMinimumUsedSum())));
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
}
