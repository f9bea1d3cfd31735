/*
 * Plain bean for one String platformId and four int values. Setters store any int with no range
 * check, and unset ints read as 0.
 */
package com.hd.hdsdk.model;

public class InitModel {
	private String platformId;
	private int isShowCenteBtn;
	private int isUpdateApk;
	private int isSdkClose;
	private int platformType;
	public String getPlatformId() {
		return platformId;
	}
	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}
	public int getIsShowCenteBtn() {
		return isShowCenteBtn;
	}
	public void setIsShowCenteBtn(int isShowCenteBtn) {
		this.isShowCenteBtn = isShowCenteBtn;
	}
	public int getIsUpdateApk() {
		return isUpdateApk;
	}
	public void setIsUpdateApk(int isUpdateApk) {
		this.isUpdateApk = isUpdateApk;
	}
	public int getIsSdkClose() {
		return isSdkClose;
	}
	public void setIsSdkClose(int isSdkClose) {
		this.isSdkClose = isSdkClose;
	}
	public int getPlatformType() {
		return platformType;
	}
	public void setPlatformType(int platformType) {
		this.platformType = platformType;
	}
	
}
