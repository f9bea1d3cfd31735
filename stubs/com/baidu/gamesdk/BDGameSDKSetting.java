// Stand-in for the platform SDK's init settings (the real SDK can't be had here).
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain { RELEASE, DEBUG }

	public enum Orientation { LANDSCAPE, PORTRAIT }

	int appId;
	String appKey;

	public void setAppID(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
	}

	public void setOrientation(Orientation orientation) {
	}
}
