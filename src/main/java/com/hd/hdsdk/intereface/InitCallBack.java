package com.hd.hdsdk.intereface;

/**
 * init fires on every SDK init result; switchCount fires on each account change.
 */
public interface InitCallBack {
	 /**
     * SDK初始化结果回调，不论成功还是失败<b>返回空</b>
     * @param obj
     */
	public void init(String obj);
	
	/**
     * 切换账号回调，<b>返回空</b>
     * @param string
     */
	public void switchCount(String string);
}
