/*
 * Lists the user's promotional vouchers. initData creates the worker presenter with orderMoney,
 * and initComponent sets up the list and asks the worker for data at once. The worker answers
 * through the success or failure callback: success fills the adapter and the two counts, and
 * failure puts the empty-state view into a numbered mode. The empty-state view's refresh action
 * always reloads the list. onResume reloads it only while isLoginOperateType is true. Each row's
 * look depends on the voucher's isUsed state.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.LinearItemDecoration;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;
import com.gallero.jituuserandroid.function.me.promotionalvoucher.PromotionalVoucherV2P;
import com.gallero.jituuserandroid.function.me.promotionalvoucher.PromotionalVoucherWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

public class PromotionalVoucherActivity extends MvpActivity implements PromotionalVoucherV2P.View {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_promotional_voucher_total)
    TextView promotionalVoucherTotalTv;
    @InjectView(R.id.tv_promotional_voucher_enable_total)
    TextView mTvPromotionalVoucherEnableTotal;

    private PromotionalVoucherWorker worker;
    /**
     * This value is read only once, in initData, so a subclass that sets it must do so before
     * initData runs.
     */
    protected float orderMoney = Float.MAX_VALUE;

    /**
     * Refresh from the empty-state view reloads the whole list with the same worker call as the
     * first load.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {

        @Override
        public void onRefreshOperate() {
            worker.getPromotionalVoucher();
        }
    };

    /**
     * Binds one row: the name, the source text, the amount, the minimum-spend text, and then the
     * visuals for its state.
     */
    protected QuickAdapter<PromotionalVoucherDto.ListBean> adapter = new QuickAdapter<PromotionalVoucherDto.ListBean>(this, R.layout.item_promotional_voucher) {

        @Override
        protected void convert(BaseAdapterHelper helper, PromotionalVoucherDto.ListBean item) {
            helper.setText(R.id.tv_name, item.getExtendVoucherName());
            helper.setText(R.id.tv_describe, item.getUserSpreadSource());
            // The amount and the currency unit are appended separately so that each gets its own
            // absolute text size: the ninth text size for the number and the fifth for the unit.
            helper.getTextView(R.id.tv_money).setText(SpannableStringUtils.getBuilder("")
                    .append(String.valueOf(item.getExtendVoucherSum()))
                    .setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.ninth_text_size))
                    .append(context.getString(R.string.text_yuan))
                    .setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.fifth_text_size))
                    .create());
            helper.setText(R.id.tv_limit_money, getString(R.string.format_limit_money, String.valueOf(item.getMinimumUsedSum())));
            //优惠券状态0可用，1已使用，2已过期
            switch (item.getIsUsed()) {
                // A usable voucher shows its end time, converted from "yyyy-MM-dd HH:mm:ss" to
                // "MM-dd HH:mm", hides the status icon and uses the normal backgrounds.
                case 0:
                    helper.setVisible(R.id.tv_time, android.view.View.VISIBLE);
                    helper.setText(R.id.tv_time, getString(R.string.format_term_of_validity,
                            DateUtil.convertDate(item.getUserVoucherEndTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
                    helper.setVisible(R.id.iv_status, android.view.View.GONE);
                    helper.setBackgroundRes(R.id.fl_left, R.mipmap.bg_left_voucher);
                    helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_right_voucher);
                    break;
                case 1:
                    //隐藏可用时间，显示状态图标
                    helper.setVisible(R.id.tv_time, android.view.View.GONE);
                    helper.setVisible(R.id.iv_status, android.view.View.VISIBLE);
                    helper.setImageResource(R.id.iv_status, R.mipmap.icon_used);
                    helper.setBackgroundRes(R.id.fl_left, R.mipmap.bg_left_voucher_unavailable);
                    helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_right_voucher_unavailable);
                    break;
                // An expired voucher differs from a used one only in its icon. Any isUsed value
                // other than 0, 1 or 2 matches no case, so the row keeps the time visibility, icon
                // and backgrounds it had before.
                case 2:
                    helper.setVisible(R.id.tv_time, android.view.View.GONE);
                    helper.setVisible(R.id.iv_status, android.view.View.VISIBLE);
                    helper.setImageResource(R.id.iv_status, R.mipmap.icon_expried);
                    helper.setBackgroundRes(R.id.fl_left, R.mipmap.bg_left_voucher_unavailable);
                    helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_right_voucher_unavailable);
                    break;
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_promotional_voucher;
    }

    @Override
    protected void initData() {
        super.initData();
        // initComponent calls worker, so this relies on initData running before initComponent.
        worker = new PromotionalVoucherWorker(this, orderMoney);
        addPresenter(worker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(0, DisplayUtil.dp2px(10)));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);
        worker.getPromotionalVoucher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while the empty-state view reports isLoginOperateType; in any other state,
        // returning to the screen keeps the current data.
        if (nullDataView.isLoginOperateType()) {
            worker.getPromotionalVoucher();
        }
    }

    @Override
    public void getPromotionalVoucherSuccess(PromotionalVoucherDto o, int promotionalVoucherCount, int enableVoucherCount) {
        List<PromotionalVoucherDto.ListBean> goodsDtos = o.getList();
        // An empty list shows the empty image, a message, a refresh label and mode 2. In this
        // branch the adapter and both counts are left unchanged, so rows from an earlier load stay
        // in the adapter behind the empty view.
        if (goodsDtos.size() == 0)
            nullDataView.show(R.mipmap.icon_null_coupon, getString(R.string.format_null_data,
                    getString(R.string.text_promotional_voucher)), getString(R.string.text_click_refresh), 2);
        else {
            adapter.replaceAll(goodsDtos);
            // Both counts come from the worker as separate arguments and are not taken from the
            // list size.
            promotionalVoucherTotalTv.setText(String.format("推广券数量：%d", promotionalVoucherCount));
            mTvPromotionalVoucherEnableTotal.setText(String.format("可用数量：%d", enableVoucherCount));
            nullDataView.hide();
        }
    }

    @Override
    public void getPromotionalVoucherFailed(String code, String message) {
        // Maps the failure code to an empty-state mode: "-2" gives 1, "-4" gives 0, and any other
        // code gives 2, the same mode as an empty list. The message is not shown.
        switch (code) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }
}
