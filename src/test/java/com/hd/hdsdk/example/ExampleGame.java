/*
 * Runs the whole flow once against a local PayServer, printing each answer. Unlike BaiduSdkTest,
 * it leaves the default executor in place and polls the main looper until the pay callback sets
 * payResult, so its answer may arrive later. BDGameSDK answers pay as unpaid unless setPays(true)
 * was called.
 */
package com.hd.hdsdk.example;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.hd.hdsdk.Config;
import com.hd.hdsdk.baudi.BaiduSdk;
import com.hd.hdsdk.intereface.GameLoginCallBack;
import com.hd.hdsdk.intereface.InitCallBack;
import com.hd.hdsdk.intereface.PayCallBack;
import com.hd.hdsdk.net.GlobalParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paysvc.PayServer;

/**
 * The start: a game's part, run under Robolectric by {@code mvn -B test -Dtest=ExampleGame}.
 * It starts the pay-order server replacement, then inits, logs in and pays, printing each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	/**
	 * Shared with BaiduSdkTest, which expects paramPrice "6" to become 600 cents; paramAppId is
	 * built from HD_APPID.
	 */
	public static final String PAY_PARAMS = "{\"paramBillNo\":\"game-1001\",\"paramPrice\":\"6\","
			+ "\"paramBillTitle\":\"60 gems\",\"paramUserId\":\"u1\",\"paramRoleId\":\"r1\","
			+ "\"paramZoneId\":\"s1\",\"paramRoleLevel\":\"10\",\"paramAppId\":\"" + Config.HD_APPID + "\","
			+ "\"paramProductOrignalPrice\":\"6\",\"paramProductCount\":\"1\",\"paramProductId\":\"gems60\","
			+ "\"paramNoteTwo\":\"\",\"paramUserName\":\"player\",\"paramProductDes\":\"60 gems\"}";

	@Test
	public void play() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayServer server = new PayServer(Config.HD_APPID, Config.HD_APPKEY);
		GlobalParams.URL = server.getUrl();
		BaiduSdk sdk = BaiduSdk.getInstance();
		sdk.initSdk(activity, new InitCallBack() {
			public void init(String obj) {
				System.out.println("init: " + obj);
			}

			public void switchCount(String string) {
				System.out.println("switchCount: " + string);
			}
		});
		// Delivers init's answer, which BDGameSDK.init posts to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		sdk.doLogin(new GameLoginCallBack() {
			public void login(String loginData) {
				System.out.println("login: " + loginData);
			}
		}, true);
		final String[] payResult = new String[1];
		sdk.pay(activity, "game-ext", PAY_PARAMS, new PayCallBack() {
			public void result(String result) {
				System.out.println("pay: " + result);
				payResult[0] = result;
			}
		});
		// Polls up to 100 times, 100 ms apart, so pay gets about ten seconds; each idle runs
		// whatever reached the main looper in the meantime.
		for (int i = 0; i < 100 && payResult[0] == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop();
		// The server is stopped first; a null here means no pay answer arrived within the wait.
		assertNotNull(payResult[0]);
	}
}
