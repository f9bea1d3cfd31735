// Stand-in for the platform SDK (the real SDK can't be had here): sign-in and billing are not rebuilt.
// It signs in a local account, keeps the listeners, and answers pay unpaid unless a test calls setPays(true).
// changeAccount() and expireSession() play the player's part in the floating window.
package com.baidu.gamesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static String uid;
	private static String token;
	private static int accounts;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;
	private static boolean pays;
	private static PayOrderInfo lastOrder;

	public static void init(Context context, BDGameSDKSetting setting, final IResponse<Void> response) {
		final int code = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty() ? 0 : -10;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				response.onResponse(code, code == 0 ? "init success" : "init failed", null);
			}
		});
	}

	public static void login(IResponse<Void> response) {
		if (uid == null) {
			uid = String.valueOf(++accounts);
		}
		token = UUID.randomUUID().toString();
		response.onResponse(0, "login success", null);
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return token;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		if (pays) {
			response.onResponse(0, "paid", order);
		} else {
			response.onResponse(-31, "unpaid", order);
		}
	}

	/** The player switches account in the floating window. */
	public static void changeAccount() {
		uid = String.valueOf(++accounts);
		token = UUID.randomUUID().toString();
		changeAccountListener.onResponse(0, "account changed", null);
	}

	/** The platform drops the session. */
	public static void expireSession() {
		token = null;
		sessionInvalidListener.onResponse(0, "session invalid", null);
	}

	/** Only a test's own call sets the stand-in to pay. */
	public static void setPays(boolean pay) {
		pays = pay;
	}

	public static PayOrderInfo getLastOrder() {
		return lastOrder;
	}
}
