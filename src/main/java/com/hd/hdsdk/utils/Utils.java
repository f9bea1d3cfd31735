/*
 * Small Android helpers for the SDK: a no-network alert, the screen orientation mapped to the
 * platform's setting, an empty-string check, and the pay-result JSON sent to the game.
 */
package com.hd.hdsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;

import com.baidu.gamesdk.BDGameSDKSetting;

public class Utils {

	// 无网络提示
	public static void DialogNoNet(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("网络不可用，请检查网络设置")
				.setPositiveButton("确定", null).show();
	}

	public static BDGameSDKSetting.Orientation getOrientation(Context context) {
		// Only landscape maps to LANDSCAPE; portrait and undefined orientations both give
		// PORTRAIT.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return BDGameSDKSetting.Orientation.LANDSCAPE;
		}
		return BDGameSDKSetting.Orientation.PORTRAIT;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	// 支付结果，与服务器的 status 约定一致
	public static String isPaySuccess(boolean paid) {
		// true gives {"status":"1"} and false gives {"status":"0"}, the exact strings the tests
		// compare against.
		return "{\"status\":\"" + (paid ? "1" : "0") + "\"}";
	}
}
