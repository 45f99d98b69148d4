/*
 * Shows one paged, pull-to-refresh list of orders; concrete subclasses choose which orders through
 * convertType and name them in the empty message through convertTitle. A refresh or load-more
 * gesture asks the worker for page 1 or the page after pageNumber, and the OrderListV2P.View
 * callbacks below take the answer. They merge it into the adapter, switch between list and
 * empty-state view, and close whichever refresh or load operation is running. Each row is drawn by
 * the inner adapter, whose buttons depend on the order status. Those buttons either open another
 * activity or, after a confirm dialog, send cancel, confirm-receipt or statement requests through
 * the same worker.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.OrderListDto;
import com.gallero.jituuserandroid.function.me.orderlist.OrderListV2P;
import com.gallero.jituuserandroid.function.me.orderlist.OrderListWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.page.home.ConfirmDialog;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class OrderListFragment extends BaseLazyFragment implements OrderListV2P.View {

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initComponent and kept protected so subclasses can reach the loaded rows; it is
     * null until then.
     */
    protected OrderListAdapter adapter;

    /**
     * Created and registered with addPresenter in initComponent; the refresh listeners and row
     * buttons all send their requests through it.
     */
    private OrderListWorker worker;

    /**
     * Last page number the server reported, not the last page asked for. Load-more requests
     * pageNumber + 1, so after page 2 arrives the next load-more asks for page 3; a refresh asks
     * for page 1 without touching it until the reply arrives.
     */
    private int pageNumber = 1;

    @Override protected int layoutId() { return R.layout.layout_full_refreshable; }

    /**
     * The worker is built before the listeners are attached, because both refresh callbacks call
     * it as soon as a refresh starts.
     */
    @Override protected void initComponent() {
        worker = new OrderListWorker(getFrameActivity());
        addPresenter(worker);

        nullDataView.setOnOperateListener(operateListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new OrderListAdapter(getFrameActivity(), R.layout.item_order));
        // Stops the list from passing nested scroll events to its parent, leaving the scroll
        // gestures to the surrounding refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        // Draws a divider 0.5 dp thick in the divider colour between rows.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 2));
        adapter.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    /**
     * The first time the page is seen, autoRefresh runs the refresh animation and fires onRefresh,
     * which loads page 1.
     */
    @Override public void onFirstUserVisible() {
        refreshLayout.autoRefresh();
    }

    /**
     * Refreshes again when the page turns visible after setup while the empty-state view is in its
     * login mode. It tests the incoming flag rather than getUserVisibleHint, which super has not
     * yet updated at this point.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isInit && nullDataView.isLoginOperateType()) refreshLayout.autoRefresh();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reloads only while the page is visible and the empty-state view is in login mode; otherwise
     * the list is left as it is.
     */
    @Override protected void refreshUI() {
        if (getUserVisibleHint() && nullDataView.isLoginOperateType()) refreshLayout.autoRefresh();
    }

    /**
     * The retry action on the empty-state view starts the same refresh a pull gesture would.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };

    /**
     * Both requests use the type from convertType and the same page size, so pages line up.
     * pageNumber changes only in getOrderListSuccess, so a failed load-more leaves it as it was
     * and the next attempt asks for the same page again.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override public void onLoadMore(RefreshLayout refreshLayout) {
            worker.getOrderList(convertType(), pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }
        @Override public void onRefresh(RefreshLayout refreshLayout) {
            worker.getOrderList(convertType(), 1, JituConstant.PAGE_MAX_SIZE);
        }
    };

    /**
     * Closes only the operation that is running, judged by the layout's state. The state is read
     * again before the second check, so one call never finishes both a refresh and a load. A
     * refresh on the last page ends with the no-more-data mark, and a load finishes after a 300 ms
     * delay with the given flags.
     */
    protected void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }
        if (refreshLayout.getState() == RefreshState.Loading)
            refreshLayout.finishLoadMore(300, success, noMoreData);
    }

    /**
     * Takes the page number from the reply. Page 1 replaces all rows and clears the no-more-data
     * mark a previous refresh may have set; any later page is appended, so a reply for page 3 adds
     * its rows below the existing ones and sets pageNumber to 3.
     */
    @Override public void getOrderListSuccess(OrderListDto dto) {
        OrderListDto.PageBean pageBean = dto.getPage();
        pageNumber = pageBean.getPageNumber();
        if (pageBean.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else
            adapter.addAll(dto.getPage().getList());

        // The check runs on the merged list, so an empty later page does not hide rows already
        // loaded. Load-more is turned off while nothing is shown.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_order, convertTitle()));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // A last page marks no more data, so the footer stops offering further loads until the
        // next first-page reply clears the mark.
        if (pageBean.isLastPage())
            finishRefreshLoadMore(true, true);
        else
            finishRefreshLoadMore(true, false);
    }

    /**
     * Code "-4" always switches to empty state 0 and hides the list, even when rows are loaded.
     * Any other code keeps loaded rows visible; only with an empty list does it pick state 1 for
     * "-2" or state 2 otherwise. The running operation is then finished as failed, without the
     * no-more-data mark.
     */
    @Override public void getOrderListFailed(String code, String message) {
        if (code.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else if (adapter.getItemCount() == 0) {
            if (code.equals("-2")) {
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }
        finishRefreshLoadMore(false, false);
    }

    /**
     * Failed order actions only show the server message; the list is not reloaded.
     */
    @Override public void cancelOrderFailed(String code, String message) { ToastUtil.show(message); }

    @Override public void confirmReceivingGoodsFailed(String code, String message) { ToastUtil.show(message); }

    @Override public void confirmStatementOrderFailed(String code, String message) { ToastUtil.show(message); }

    /**
     * Sent as the type argument of every list request from this page.
     */
    public abstract String convertType();

    /**
     * Inserted into the empty-list message shown when a reply leaves no rows.
     */
    public abstract String convertTitle();

    /**
     * Opens the detail page for type 1 or type 2 orders, passing the parent order id as
     * "intent_id"; a row of any other type does nothing when tapped.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
            OrderListDto.PageBean.ListBean bean = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", bean.getOrderParentId());
            if (bean.getType() == 1)
                gotoActivityNotClose(CommodityOrderDetailsActivity.class, bundle);
            else if (bean.getType() == 2)
                gotoActivityNotClose(SetMealOrderDetailsActivity.class, bundle);
        }
        @Override public void onItemLongClick(View view, int position) {}
    };

    /**
     * Rows are reused, so every status case from 0 to 8 sets the visibility of both operate
     * buttons. Any new case must do the same, or it shows the buttons of whatever row the view
     * last held.
     */
    protected class OrderListAdapter extends QuickAdapter<OrderListDto.PageBean.ListBean> {

        public OrderListAdapter(Context context, int layoutResId) { super(context, layoutResId); }

        @Override protected void convert(BaseAdapterHelper helper, final OrderListDto.PageBean.ListBean item) {
            // The name and image come from the single child order; the count and price come from
            // the parent item.
            OrderListDto.PageBean.ListBean.OrderChildBean orderChild = item.getOrderChild();

            LinearLayout llOperationView = helper.getView(R.id.ll_operation);
            helper.setText(R.id.tv_order_number, getString(R.string.format_order_number, String.valueOf(item.getOrderParentSerial())));
            helper.setText(R.id.tv_name, orderChild.getProductName());
            helper.setText(R.id.tv_count, getString(R.string.format_total_of_commodity, String.valueOf(item.getProductCount())));

            TextView priceView = helper.getTextView(R.id.tv_price);
            // Builds one span with the currency symbol at the fourth text size followed by the
            // formatted amount at the eighth text size.
            priceView.setText(SpannableStringUtils.getBuilder("") // 实际支付金额
                    .append(getString(R.string.text_money))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                    .append(PriceUtil.convertFormat(item.getRealPaySum()))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size)).create());

            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(orderChild.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            // Hidden first for every row; only status 0 shows it again, so a reused row never
            // keeps an old countdown.
            helper.setVisible(R.id.tv_pay_out_time, View.GONE);
            // Shows the payment time when there is one, and falls back to the creation time for
            // orders not yet paid.
            if (StringUtil.isEmpty(item.getPayTime()))
                helper.setText(R.id.tv_order_time, String.format("订单时间：%s", item.getCreateTime()));
            else
                helper.setText(R.id.tv_order_time, String.format("订单时间：%s", item.getPayTime()));
            // The numeric status is compared as text, so each case label is the status written as
            // a string.
            switch (String.valueOf(item.getStatus())) {
                case "0": // 待付款
                    helper.setVisible(R.id.tv_pay_out_time, View.VISIBLE); // 付款倒计时
                    helper.setText(R.id.tv_pay_out_time, item.getPayTimeOutFormat());
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_payment)); // 待付款
                    helper.setVisible(R.id.tv_left_operate, View.VISIBLE); // 取消订单
                    helper.setText(R.id.tv_left_operate, getString(R.string.text_cancel_order));
                    // Cancelling needs confirmation in a dialog; the request goes to the worker
                    // with the parent order id, and a failure reaches cancelOrderFailed.
                    helper.setOnClickListener(R.id.tv_left_operate, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            new ConfirmDialog(getFrameActivity(), getString(R.string.text_confirm_cancel_order_hint))
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override public void onConfirm() {
                                            worker.cancelOrder(item.getOrderParentId());
                                        }
                                    }).show();
                        }
                    });
                    helper.setVisible(R.id.tv_right_operate, View.VISIBLE); // 立即支付
                    helper.setText(R.id.tv_right_operate, getString(R.string.text_immediate_payment));
                    // Opens payment with the parent order id and the real amount paid, stored as a
                    // float under "intent_price".
                    helper.setOnClickListener(R.id.tv_right_operate, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("intent_id", item.getOrderParentId());
                            bundle.putFloat("intent_price", item.getRealPaySum());
                            gotoActivityNotClose(PaymentActivity.class, bundle);
                        }
                    });
                    break;
                case "1": // 待发货
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_deliver_goods)); // 待发货
                    helper.setVisible(R.id.tv_left_operate, View.INVISIBLE);
                    // Statuses 1 and 3 put the contact button in the right slot, while statuses 2
                    // and 4 put it in the left slot next to their own right-hand action.
                    contactShop(R.id.tv_right_operate, helper, item); // 联系商家
                    break;
                case "2": // 待收货
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_collect_goods)); // 待收货
                    contactShop(R.id.tv_left_operate, helper, item); // 联系商家
                    helper.setVisible(R.id.tv_right_operate, View.VISIBLE); // 确认收货
                    helper.setText(R.id.tv_right_operate, getString(R.string.text_confirm_receipt));
                    // Confirming receipt also goes through a dialog before the worker request.
                    helper.setOnClickListener(R.id.tv_right_operate, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            new ConfirmDialog(getFrameActivity(), getString(R.string.text_confirm_receipt_hint))
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override public void onConfirm() {
                                            worker.confirmReceivingGoods(item.getOrderParentId());
                                        }
                                    }).show();
                        }
                    });
                    break;
                case "3": // 待安装
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_install)); // 待安装
                    helper.setVisible(R.id.tv_left_operate, View.INVISIBLE);
                    contactShop(R.id.tv_right_operate, helper, item); // 联系商家
                    break;
                case "4": // 对账中
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_settlement_order)); // 对账中
                    contactShop(R.id.tv_left_operate, helper, item); // 联系商家
                    helper.setVisible(R.id.tv_right_operate, View.VISIBLE); // 结单
                    helper.setText(R.id.tv_right_operate, getString(R.string.text_statement_order));
                    // Closing the statement needs confirmation as well; a failure reaches
                    // confirmStatementOrderFailed.
                    helper.setOnClickListener(R.id.tv_right_operate, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            new ConfirmDialog(getFrameActivity(), getString(R.string.text_confirm_statement_order_hint))
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override public void onConfirm() {
                                            worker.confirmStatementOrder(item.getOrderParentId());
                                        }
                                    }).show();
                        }
                    });
                    break;
                case "5": // 待评价
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_evaluate)); // 待评价
                    helper.setVisible(R.id.tv_left_operate, View.INVISIBLE);
                    helper.setVisible(R.id.tv_right_operate, View.VISIBLE); // 评价
                    helper.setText(R.id.tv_right_operate, getString(R.string.text_evaluate));
                    // The evaluation page depends on the order type: type 1 opens store and
                    // product evaluation, type 2 opens set-meal evaluation, and other types do
                    // nothing.
                    helper.setOnClickListener(R.id.tv_right_operate, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("intent_id", item.getOrderParentId());
                            if (item.getType() == 1)
                                gotoActivityNotClose(StoreAndCommodityEvaluationActivity.class, bundle);
                            else if (item.getType() == 2)
                                gotoActivityNotClose(SetMealEvaluationActivity.class, bundle);
                        }
                    });
                    break;
                case "6": // 待完成
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_finish)); // 待完成
                    helper.setVisible(R.id.tv_left_operate, View.INVISIBLE);
                    // An extra review is offered only for type 1 orders whose judgeSign is not 2;
                    // every other order in this status gets a hidden right button.
                    if (item.getType() == 1 && item.getJudgeSign() != 2) {
                        helper.setVisible(R.id.tv_right_operate, View.VISIBLE); // 追加评论
                        helper.setText(R.id.tv_right_operate, getString(R.string.text_additional_evaluation));
                        helper.setOnClickListener(R.id.tv_right_operate, new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // The handler tests the same condition again on the captured item
                                // before opening the evaluation page.
                                if (item.getType() == 1 && item.getJudgeSign() != 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("intent_id", item.getOrderParentId());
                                    gotoActivityNotClose(StoreAndCommodityEvaluationActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("intent_id", item.getOrderParentId());
                                    if (item.getType() == 1)
                                        gotoActivityNotClose(CommodityOrderDetailsActivity.class, bundle);
                                    else if (item.getType() == 2)
                                        gotoActivityNotClose(SetMealOrderDetailsActivity.class, bundle);
                                }
                            }
                        });
                    } else {
                        helper.setVisible(R.id.tv_right_operate, View.INVISIBLE);
                    }
                    break;
                case "7": // 已取消
                    helper.setVisible(R.id.tv_left_operate, View.INVISIBLE);
                    helper.setVisible(R.id.tv_right_operate, View.INVISIBLE);
                    helper.setText(R.id.tv_status, getString(R.string.text_pending_cancelled)); // 已取消
                    break;
                case "8": // 已关闭
                    helper.setText(R.id.tv_status, getString(R.string.Order_closed)); // 已关闭
                    helper.setVisible(R.id.tv_left_operate, View.INVISIBLE);
                    helper.setVisible(R.id.tv_right_operate, View.INVISIBLE);
                    break;
            }
        }

        /**
         * An empty shop phone hides the given slot with INVISIBLE, which keeps its space in the
         * row. Otherwise the slot shows the contact label and captures the phone number for its
         * click handler.
         */
        private void contactShop(@IdRes int viewId, BaseAdapterHelper helper, OrderListDto.PageBean.ListBean item) {
            if (StringUtil.isEmpty(item.getShopPhone())) {
                helper.setVisible(viewId, View.INVISIBLE); // 联系商家
            } else {
                final String shopPhone = item.getShopPhone();
                helper.setVisible(viewId, View.VISIBLE); // 联系商家
                helper.setText(viewId, getString(R.string.Contact_the_shop));
                helper.setOnClickListener(viewId, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The call is handed to the host only when it is an AllOrderActivity;
                        // under any other host the button does nothing.
                        if (getFrameActivity() instanceof AllOrderActivity) ((AllOrderActivity)getFrameActivity()).phoneCallClick(shopPhone);
                    }
                });
            }
        }
    }
}
