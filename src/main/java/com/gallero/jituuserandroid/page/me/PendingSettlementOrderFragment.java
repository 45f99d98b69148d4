/*
 * An OrderListFragment tab with the type code "4" that drops an order when a StatementOrderEvent
 * carries its id. The handler finds the first row whose getOrderParentId matches and removes it.
 * It then shows the empty-order view if no rows remain, or keeps the list visible with load-more
 * enabled.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.OrderListDto;
import com.gallero.jituuserandroid.event.StatementOrderEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待结算订单
 */
public class PendingSettlementOrderFragment extends OrderListFragment {
    @Override
    public String convertTitle() {
        return getString(R.string.text_pending_settlement_order);
    }

    @Override
    public String convertType() {
        return "4";
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Needed for deleteAlreadySettlementOrderOrder to receive StatementOrderEvent posts.
        registerEventBus();
    }

    /**
     * 删除已结算的订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAlreadySettlementOrderOrder(StatementOrderEvent event) {
        List<OrderListDto.PageBean.ListBean> dataList = adapter.getData();
        int orderId = event.getOrderId();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            int id = dataList.get(i).getOrderParentId();
            if (id == orderId) {
                adapter.remove(i);
                if (adapter.getItemCount() == 0) {
                    nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_order, convertTitle()));
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    nullDataView.hide();
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(true);
                }
                // Stops at the first match, so one event removes at most one row; with no match,
                // nothing changes.
                break;
            }
        }
    }
}
