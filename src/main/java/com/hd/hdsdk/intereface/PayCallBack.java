package com.hd.hdsdk.intereface;

/**
 * result gets Utils.isPaySuccess output, only for SDK codes 0, -30, -31, -32.
 */
public interface PayCallBack {
	 /**
     *支付回调，无论成功还是失败都会调用此方法
     * @param payResult
     */
	void result(String payResult);
}
