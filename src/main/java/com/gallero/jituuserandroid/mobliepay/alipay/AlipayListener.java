/*
 * Callback that receives a payment result code, SUCCESS or ERROR, together with the paid model.
 */
package com.gallero.jituuserandroid.mobliepay.alipay;

public interface AlipayListener {
	public final static int SUCCESS = 1;
	public final static int ERROR = 0;

	public void onPayCallback(int errorCode, AlipayModel model);
}
