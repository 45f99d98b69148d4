/*
 * Implements the order list presenter on top of the remote API. Loading a page passes straight
 * through to the view with no loading indicator. Each order action shows the indicator and hides
 * it on both outcomes. On success an action posts an event carrying the parent order id on the
 * default EventBus instead of calling the view. Any subscriber can react to that event. On failure
 * an empty server message is swapped for a localized fallback before it reaches the view.
 */
package com.gallero.jituuserandroid.function.me.orderlist;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.OrderListDto;
import com.gallero.jituuserandroid.event.CancelOrderEvent;
import com.gallero.jituuserandroid.event.ReceiptEvent;
import com.gallero.jituuserandroid.event.StatementOrderEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderListWorker extends OrderListV2P.Presenter {
    private MeApi api = Http.createApi(MeApi.class);
    private Context context;

    public OrderListWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getOrderList(String status, int currentPage, int pageSize) {
        // Status, page and page size are passed through unchanged. A failure here forwards the
        // server message as is, without the fallback text the action methods use.
        api.getOrderList(status, currentPage, pageSize).enqueue(new DefaultCallBack<OrderListDto>() {
            @Override
            public void success(OrderListDto orderListDto) {
                if (null != v) {
                    v.getOrderListSuccess(orderListDto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    v.getOrderListFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void cancelOrder(int orderParentId) {
        LoadingUtil.show();
        api.cancelOrder(orderParentId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (null != v) {
                    // The event is posted only while a view is attached. The view contract has no
                    // cancel-success callback, so subscribers learn of the cancelled order only
                    // through this event.
                    EventBus.getDefault().post(new CancelOrderEvent(orderParentId));
                }
                // Hidden whether or not a view is attached, so the indicator never outlives the
                // request.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_cancel_order_fail) : msg;
                    v.cancelOrderFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void confirmReceivingGoods(int orderParentId) {
        LoadingUtil.show();
        api.confirmReceivingGoods(orderParentId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (null != v) {
                    // Same pattern as cancelling: success is announced only through a receipt
                    // event keyed by the parent order id.
                    EventBus.getDefault().post(new ReceiptEvent(orderParentId));
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // Each action has its own fallback string, so the view can show which
                    // operation failed.
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_confirm_receiving_goods_fail) : msg;
                    v.confirmReceivingGoodsFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void confirmStatementOrder(int orderParentId) {
        LoadingUtil.show();
        api.confirmStatementOrder(orderParentId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (null != v) {
                    // Success reaches subscribers as a statement-order event with the same parent
                    // order id that was sent to the server.
                    EventBus.getDefault().post(new StatementOrderEvent(orderParentId));
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_confirm_statement_order_fail) : msg;
                    v.confirmStatementOrderFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
