/*
 * Plain bean holding channel, app and HD credentials, the extension parameters, the pay callback
 * URL, the orientation and a production flag. Each getter returns exactly what its setter stored,
 * with no validation or defaults: strings stay null until set, and the boolean starts false. Field
 * and accessor names keep their spelling as written, so callers must use channleId,
 * isProuductEnvironment and setProuductEnvironment.
 */
package com.hd.hdsdk.model;

public class ConfigModel{
	private String channleId;
	private String appId;
	private String appKey;
	private String extendsParams;
	/**
	 * Defaults to false; only setProuductEnvironment changes it.
	 */
	private boolean isProuductEnvironment;
	private String payCallbackUrl;
	private String orientation;
	private String hdAppId;
	private String hdAppKey;
	public String getChannleId() {
		return channleId;
	}
	public void setChannleId(String channleId) {
		this.channleId = channleId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getExtendsParams() {
		return extendsParams;
	}
	public void setExtendsParams(String extendsParams) {
		this.extendsParams = extendsParams;
	}
	public boolean isProuductEnvironment() {
		return isProuductEnvironment;
	}
	public void setProuductEnvironment(boolean isProuductEnvironment) {
		this.isProuductEnvironment = isProuductEnvironment;
	}
	public String getPayCallbackUrl() {
		return payCallbackUrl;
	}
	public void setPayCallbackUrl(String payCallbackUrl) {
		this.payCallbackUrl = payCallbackUrl;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public String getHdAppId() {
		return hdAppId;
	}
	public void setHdAppId(String hdAppId) {
		this.hdAppId = hdAppId;
	}
	public String getHdAppKey() {
		return hdAppKey;
	}
	public void setHdAppKey(String hdAppKey) {
		this.hdAppKey = hdAppKey;
	}
}
