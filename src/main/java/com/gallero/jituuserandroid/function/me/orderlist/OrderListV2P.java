/*
 * Declares the order list contract. The presenter loads pages of orders filtered by status and
 * runs cancel, confirm-receipt and confirm-statement actions on a parent order id. Only failures
 * of those actions have view callbacks.
 */
package com.gallero.jituuserandroid.function.me.orderlist;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.OrderListDto;

public interface OrderListV2P {

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getOrderList(String status, int page, int pageSize);

        public abstract void cancelOrder(int orderParentId);

        public abstract void confirmReceivingGoods(int orderParentId);

        public abstract void confirmStatementOrder(int orderParentId);
    }

    interface View {
        void getOrderListSuccess(OrderListDto orderListDto);

        void getOrderListFailed(String code, String msg);

        void cancelOrderFailed(String code, String msg);

        void confirmReceivingGoodsFailed(String code, String msg);

        void confirmStatementOrderFailed(String code, String msg);
    }
}
