/*
 * Runs an Alipay SDK payment for one AlipayModel and reports the outcome to an AlipayListener.
 * payV1 either builds and RSA-signs an order string locally (pay type 1) or uses a prebuilt
 * payInfo. payV2 always uses the prebuilt payInfo. Both run PayTask on a new thread because the
 * SDK pay call blocks until it returns a result. That result is posted to mHandler, which parses
 * it and calls callbackSuccess or callbackError on the handler's thread.
 */
package com.gallero.jituuserandroid.mobliepay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AlipayHelper {
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				String resultInfo = "", resultStatus = "", memo = "";
				// payV1 posts a String and payV2 posts a Map; both branches extract the same three
				// fields, but only resultStatus decides between the success and error callbacks.
				if (msg.obj instanceof String) {
					// pay() 返回的结果字符串
					PayResult payResult = new PayResult((String) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					resultInfo = payResult.getResult();
					memo = payResult.getMemo();
					resultStatus = payResult.getResultStatus();
				} else {
					// payV2() 返回的结果 Map
					@SuppressWarnings("unchecked")
					Map<String, String> resultMap = (Map<String, String>) msg.obj;
					resultStatus = resultMap.get("resultStatus");
					resultInfo = resultMap.get("result");
					memo = resultMap.get("memo");
				}
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					callbackSuccess();
				} else {
					// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
					callbackError();
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(mActivity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};

	private Activity mActivity;
	private AlipayModel alipayModel = null;
	private AlipayListener alipayListener = null;

	public AlipayHelper(Activity activity, AlipayModel alipayModel, AlipayListener alipayListener) {
		super();
		this.mActivity = activity;
		this.alipayModel = alipayModel;
		this.alipayListener = alipayListener;
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void payV1() {
		String payInfo = "";
		// Pay type 1 is set only by the detailed AlipayUtil.toPayV1 overload; any other type sends
		// the stored payInfo string as given.
		if (alipayModel.getPayType() == 1) {
			// 订单
			String orderInfo = getOrderInfo();
			// 对订单做RSA 签名
			String sign = SignUtils.sign(orderInfo, AlipayUtil.RSA_PRIVATE);
			try {
				// 仅需对sign 做URL编码
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The result has the form order fields, then &sign="<url-encoded signature>", then
			// &sign_type="RSA"; only the signature part is URL-encoded.
			payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
		} else {
			payInfo = alipayModel.getPayInfo();
		}
		// A null or empty payInfo shows a Toast and returns without starting a thread, so no
		// listener callback fires in this case.
		if (payInfo == null || "".equals(payInfo)) {
			Toast.makeText(mActivity, "订单信息为空", Toast.LENGTH_SHORT).show();
			return;
		}

		final String payInfoFinal = payInfo;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(mActivity);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfoFinal, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				// Hands the result to mHandler instead of acting here, because this code runs on
				// the worker thread.
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void payV2() {
		String payInfo = alipayModel.getPayInfo();
		if (payInfo == null || "".equals(payInfo)) {
			Toast.makeText(mActivity, "订单信息为空", Toast.LENGTH_SHORT).show();
			return;
		}

		final String payInfoFinal = payInfo;
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(mActivity);
				// 调用支付接口，获取支付结果
				Map<String, String> result = alipay.payV2(payInfoFinal, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Shows a Toast directly, so call it from the thread that owns a Looper, normally the UI
	 * thread.
	 */
	public void getSDKVersion() {
		PayTask payTask = new PayTask(mActivity);
		String version = payTask.getVersion();
		Toast.makeText(mActivity, version, Toast.LENGTH_SHORT).show();
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo() {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + AlipayUtil.PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + AlipayUtil.SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + alipayModel.getOrderId() + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + alipayModel.getSubject() + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + alipayModel.getBody() + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + alipayModel.getPrice() + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + alipayModel.getNotifyUrl() + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		// Each value is wrapped in double quotes and joined with &, as in
		// partner="…"&seller_id="…"; model values are inserted as they are, without escaping.
		return orderInfo;
	}

	/**
	 * get out trade no.
	 * 
	 */
	public String getOutTradeNo() {
		// Builds the trade number from a ten-character month-day-hour-minute-second stamp followed
		// by the decimal text of a random int.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		// Keeps the first 15 characters; e.g. stamp "0612143005" plus random "-123456789" gives
		// "0612143005-1234".
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * sign type
	 * 
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Both callbacks pass the same model back with SUCCESS or ERROR, and neither does anything
	 * when the listener is null.
	 */
	public void callbackSuccess() {
		if (alipayListener != null) {
			alipayListener.onPayCallback(AlipayListener.SUCCESS, alipayModel);
		}
	}

	public void callbackError() {
		if (alipayListener != null) {
			alipayListener.onPayCallback(AlipayListener.ERROR, alipayModel);
		}
	}
}
