/*
 * The "all orders" tab of the order list. It listens on EventBus for order changes made elsewhere
 * and updates loaded rows in place without reloading. Each handler scans the adapter data for the
 * first row whose parent order id equals the event's id. It sets a new status code on that row,
 * redraws only that row and stops. If no loaded row matches, nothing changes. The bus is
 * registered in initComponent, after the parent's own setup.
 */
package com.gallero.jituuserandroid.page.me;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.OrderListDto;
import com.gallero.jituuserandroid.event.CancelOrderEvent;
import com.gallero.jituuserandroid.event.EvaluationEvent;
import com.gallero.jituuserandroid.event.PaymentEvent;
import com.gallero.jituuserandroid.event.ReceiptEvent;
import com.gallero.jituuserandroid.event.StatementOrderEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:全部页面
 */

public class AllFragment extends OrderListFragment {
    @Override
    public String convertTitle() {
        return getString(R.string.text_all);
    }

    @Override
    public String convertType() {
        // This tab passes an empty type string to OrderListFragment.
        return "";
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Registering after super.initComponent means the adapter already exists when the first
        // event can arrive.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPendingPaymentOrder(CancelOrderEvent event) {
        List<OrderListDto.PageBean.ListBean> datas = adapter.getData();
        int orderId = event.getOrderId();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            OrderListDto.PageBean.ListBean data = datas.get(i);
            if (data.getOrderParentId() == orderId) {
                data.setStatus(Integer.parseInt("7"));
                adapter.notifyItemChanged(i);
                // Stopping at the first match leaves any later row with the same parent id
                // unchanged.
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAlreadyPaymentOrderStatus(PaymentEvent event) {
        List<OrderListDto.PageBean.ListBean> datas = adapter.getData();
        int orderId = event.getOrderId();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            OrderListDto.PageBean.ListBean data = datas.get(i);
            if (data.getOrderParentId() == orderId) {
                data.setStatus(Integer.parseInt("1"));
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAlreadyConfirmReceiptOrderStatus(ReceiptEvent event) {
        List<OrderListDto.PageBean.ListBean> datas = adapter.getData();
        int orderId = event.getOrderId();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            OrderListDto.PageBean.ListBean data = datas.get(i);
            if (data.getOrderParentId() == orderId) {
                // A matching row whose type is neither 1 nor 2 keeps its status but is still
                // redrawn.
                if (data.getType() == 1) {// 未安装 -》已安装
                    data.setStatus(Integer.parseInt("5"));
                } else if (data.getType() == 2) {// 未提货 -》 待安装
                    data.setStatus(Integer.parseInt("3"));
                }

                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAlreadyConfirmSettlementOrderStatus(StatementOrderEvent event) {
        List<OrderListDto.PageBean.ListBean> datas = adapter.getData();
        int orderId = event.getOrderId();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            OrderListDto.PageBean.ListBean data = datas.get(i);
            if (data.getOrderParentId() == orderId) {
                data.setStatus(Integer.parseInt("5"));
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAlreadyEvaluateOrderStatus(EvaluationEvent event) {
        List<OrderListDto.PageBean.ListBean> datas = adapter.getData();
        int orderId = event.getOrderId();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            OrderListDto.PageBean.ListBean data = datas.get(i);
            if (data.getOrderParentId() == orderId) {
                data.setStatus(Integer.parseInt("6"));
                // The judge sign is copied from the event together with status 6, so the redrawn
                // row reflects the evaluation.
                data.setJudgeSign(event.getJudgeSign());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
