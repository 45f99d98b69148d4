/*
 * Contract for an order details screen: the presenter loads one commodity order by id, and the
 * view receives its details or a failure code and message.
 */
package com.gallero.jituuserandroid.function.me.Commodityorderdetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;

public interface CommodityOrderDetailsV2P {
 interface View {
     void getOrderDetailsSuccess(CommodityOrderDetailsDto dto);
     void getOrderDetailsFailed(String code, String message);
 }

 abstract class Presenter extends FramePresenter<View> {
     public abstract void getOrderDetails(int orderId);
 }
}
