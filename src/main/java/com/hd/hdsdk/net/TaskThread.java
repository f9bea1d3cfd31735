/*
 * Second step of a payment. After AsycTask posts the order, onPostExecute reads the server's JSON
 * reply, and when status is "1" it builds a Baidu PayOrderInfo from the returned order number and
 * the stored PayModel, then calls BDGameSDK.pay. The Baidu result code is mapped to success or
 * failure for the game's PayCallBack.
 */
package com.hd.hdsdk.net;

import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.hd.hdsdk.Config;
import com.hd.hdsdk.intereface.PayCallBack;
import com.hd.hdsdk.model.PayModel;
import com.hd.hdsdk.utils.Utils;

import org.json.JSONObject;

public class TaskThread extends AsycTask {
	protected static final String TAG = "TaskThread";
	private Context context;
	private PayModel model;
	private PayCallBack payCallBack;
	private static final String SUCCESS = "1";
	/**
	 * 向服务器请求订单号，成功后发起百度支付
	 * 
	 * @param context
	 *            上下文
	 * @param payModel
	 *            实体类
	 */
	public TaskThread(Context context, PayModel payModel, PayCallBack payCallBack) {
		this.model = payModel;
		this.context = context;
		this.payCallBack = payCallBack;
	}

	protected void onPostExecute(String result) {
		Log.i(TAG, "pay result...." + result);
		sdkPay(result);
	}
	
	// 解析服务器返回的订单号并发起支付
	private void sdkPay(String result) {
		try {
			 // A null or non-JSON result throws here and is caught; then, as with any status other
			 // than "1", payCallBack is never called.
			 JSONObject obj = new JSONObject(result);
			 if (obj.optString("status").equals(SUCCESS)) {
				String orderNo = obj.optString("orderNo");
				payReslut(orderNo);
			}
		} catch (Exception e) {
			Log.i(TAG, "获取订单号失败");
			e.printStackTrace();
		}
	}

	private void payReslut(String orderNo) {
		PayOrderInfo payOrderInfo = buildOrderInfo(orderNo);
		// Null here means buildOrderInfo failed, so no payment starts and no callback is made.
		if (payOrderInfo != null) {
			BDGameSDK.pay(payOrderInfo, Config.PAY_CALLBACK_URL, new IResponse<PayOrderInfo>() {

						@Override
						public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
							// 0 reports success; -30, -31 and -32 report failure; any other code
							// gives no callback.
							switch (resultCode) {
							case 0: // 支付成功
								payCallBack.result(Utils.isPaySuccess(true));
								break;
							case -31: // 支付失败
								payCallBack.result(Utils.isPaySuccess(false));
								break;
							case -30:
								payCallBack.result(Utils.isPaySuccess(false));
								break;
							case -32:
								payCallBack.result(Utils.isPaySuccess(false));
								break;
							default:
								break;
							}
						}
					});
		}
	}

	/**
	 * 构造一个订单对象
	 * 
	 * @param orderNo
	 * @return
	 */
	private PayOrderInfo buildOrderInfo(String orderNo) {
		
		try {
			int ratio = 1; // 虚拟币比例
			// For example, orderNo "A1" with noteOne "x" gives extInfo "A1;x".
			String extInfo = orderNo + ";" + model.getNoteOne(); // 游戏扩展字段
			String price = model.getPrice();
			if (Utils.isEmpty(price)) {
				price = "0";
			}
			PayOrderInfo payOrderInfo = new PayOrderInfo();
			payOrderInfo.setCooperatorOrderSerial(orderNo); // 游戏订单号
			payOrderInfo.setProductName(model.getOrderTile()); // 商品名称
			// Price must be a whole number: "6" gives 600, an empty price gives 0, while "6.5"
			// throws, so the method returns null.
			long totalPriceCent = Long.parseLong(price) * 100; // 以分为单位
			payOrderInfo.setTotalPriceCent(totalPriceCent);
			payOrderInfo.setRatio(ratio); // 与人民币的通货比例，如100游戏币=1元人民币，即为100
			payOrderInfo.setExtInfo(extInfo);
			return payOrderInfo;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
