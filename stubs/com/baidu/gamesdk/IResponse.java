// Stand-in for the platform SDK's callback type (the real SDK can't be had here).
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
