package com.hd.hdsdk.intereface;

/**
 * Receives the JSON string built in BaiduSdk.getToken, only when a token exists.
 */
public interface GameLoginCallBack {
	 /**
     * 	登录成功回调用此方法,<b>参数我们包含在data中</b>
     * 	data数据解析：<br>
     *  <b>appId:</b>  本应用id<br>
     *  <b>data:</b>   加密后的参数信息<br>
     *  <b>time:</b>   需要验证的当前时间戳<br>
     *  @param loginData
     */
	public void login(String loginData);
}
