/*
 * Robolectric tests drive BaiduSdk through init, login, account switch, session expiry and pay,
 * and record each InitCallBack call in answers. BDGameSDK and Config keep their state in static
 * fields, and BaiduSdk.getInstance is shared, so setUp resets what the tests change. Login data is
 * checked by decrypting it with the key AES256.initkey derives. Pay goes through a fresh local
 * PayServer per call.
 */
package com.hd.hdsdk.baudi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.hd.hdsdk.Config;
import com.hd.hdsdk.encrypt.AES256;
import com.hd.hdsdk.intereface.GameLoginCallBack;
import com.hd.hdsdk.example.ExampleGame;
import com.hd.hdsdk.intereface.InitCallBack;
import com.hd.hdsdk.intereface.PayCallBack;
import com.hd.hdsdk.net.GlobalParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import paysvc.PayServer;

@RunWith(RobolectricTestRunner.class)
public class BaiduSdkTest {
	/**
	 * Each InitCallBack call appends "init:" or "switch:" plus its argument, so tests check both
	 * the order and the count of callbacks; a null argument shows as "init:null".
	 */
	private final List<String> answers = new ArrayList<String>();
	private final InitCallBack initCallBack = new InitCallBack() {
		public void init(String obj) {
			answers.add("init:" + obj);
		}

		public void switchCount(String string) {
			answers.add("switch:" + string);
		}
	};
	private Activity activity;

	@Before
	public void setUp() {
		// Restores the APPID that refusedInitFinishesActivity sets to "0"; static Config fields
		// would otherwise leak into later tests.
		Config.APPID = "10000";
		// BDGameSDK keeps its pay answer in a static field, so every test starts with pay answered
		// as unpaid.
		BDGameSDK.setPays(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void init() {
		BaiduSdk.getInstance().initSdk(activity, initCallBack);
		// BDGameSDK.init posts its answer to the main looper, so idling the looper is what
		// delivers the init callback.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private JSONObject login() throws Exception {
		final String[] login = new String[1];
		BaiduSdk.getInstance().doLogin(new GameLoginCallBack() {
			public void login(String loginData) {
				login[0] = loginData;
			}
		}, false);
		// login[0] is read right after doLogin returns, so this relies on the callback having run
		// before that.
		return new JSONObject(login[0]);
	}

	private static JSONObject decrypt(String data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES256.initkey(), "AES"));
		// Turns %2B back into + before standard Base64 decoding.
		byte[] plain = cipher.doFinal(java.util.Base64.getDecoder().decode(data.replace("%2B", "+")));
		return new JSONObject(new String(plain, "UTF-8"));
	}

	@Test
	public void initSignsInAndLoginHandsOnEncryptedAccount() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplication);
		// Clears the model the shared instance may hold from an earlier test, so the next doLogin
		// runs as if before sign-in.
		BaiduSdk.getInstance().model = null;
		BaiduSdk.getInstance().doLogin(null, false); // before sign-in: no login data and no crash
		init();
		// Exactly one init callback, carrying null. The token below can only come from
		// BDGameSDK.login or changeAccount, so init must have signed in.
		assertEquals(Arrays.asList("init:null"), answers);
		JSONObject login = login();
		assertEquals(Config.HD_APPID, login.getString("appId"));
		assertFalse(login.getString("time").isEmpty());
		// In form encoding a + reads as a space, so + is expected as %2B, which decrypt turns
		// back.
		assertFalse(login.getString("data").contains("+"));
		JSONObject data = decrypt(login.getString("data"));
		assertEquals(BDGameSDK.getLoginAccessToken(), data.getString("token"));
		assertEquals(BDGameSDK.getLoginUid(), data.getString("userid"));
		assertEquals(Config.CHANNELID, data.getString("channel"));
	}

	@Test
	public void initWithoutNetworkShowsDialogOnly() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, init is expected to show a dialog and call neither callback
		// method.
		shadowOf(cm).setActiveNetworkInfo(null);
		init();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(answers.isEmpty());
	}

	@Test
	public void refusedInitFinishesActivity() {
		// "0" is expected to fail BDGameSDK.init's appId > 0 check, so init answers with a failure
		// code, yet the game still gets init:null.
		Config.APPID = "0";
		init();
		assertEquals(Arrays.asList("init:null"), answers);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void accountSwitchReachesGameAndNextLogin() throws Exception {
		init();
		String uid = BDGameSDK.getLoginUid();
		// changeAccount sets a new uid (++accounts) and a new token, then calls the registered
		// listener, which should reach the game as switch:null.
		BDGameSDK.changeAccount();
		assertEquals(Arrays.asList("init:null", "switch:null"), answers);
		JSONObject data = decrypt(login().getString("data"));
		// The next login must hand on the switched account, not a uid cached before the switch.
		assertNotEquals(uid, data.getString("userid"));
		assertEquals(BDGameSDK.getLoginUid(), data.getString("userid"));
		assertEquals(BDGameSDK.getLoginAccessToken(), data.getString("token"));
	}

	@Test
	public void expiredSessionSignsInAgain() throws Exception {
		init();
		String token = BDGameSDK.getLoginAccessToken();
		// expireSession nulls the token before calling the session listener. A new token
		// afterwards shows that the SDK signed in again, and the game is told through switchCount.
		BDGameSDK.expireSession();
		assertEquals(Arrays.asList("init:null", "switch:null"), answers);
		assertNotEquals(token, BDGameSDK.getLoginAccessToken());
		assertEquals(BDGameSDK.getLoginAccessToken(), decrypt(login().getString("data")).getString("token"));
	}

	// the order request runs on the calling thread, so that its answer is on the main looper when pay returns
	private String pay(String serverAppKey, String payParams) throws Exception {
		// A fresh server per call numbers orders from 1, so the first serial is HD_APPID + "-1". A
		// different serverAppKey makes the server's sign check fail.
		PayServer server = new PayServer(Config.HD_APPID, serverAppKey);
		GlobalParams.URL = server.getUrl();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final String[] result = new String[1];
		BaiduSdk.getInstance().pay(activity, "ext", payParams, new PayCallBack() {
			public void result(String payResult) {
				result[0] = payResult;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// The server is stopped before returning; a null result means the pay callback never ran.
		server.stop();
		return result[0];
	}

	@Test
	public void payPaysServerOrderOnPlatform() throws Exception {
		BDGameSDK.setPays(true);
		assertEquals("{\"status\":\"1\"}", pay(Config.HD_APPKEY, ExampleGame.PAY_PARAMS));
		PayOrderInfo order = BDGameSDK.getLastOrder();
		// HD_APPID "1" and the server's first order give "1-1".
		assertEquals(Config.HD_APPID + "-1", order.getCooperatorOrderSerial());
		// PAY_PARAMS has paramPrice "6", and 6 × 100 gives 600 cents.
		assertEquals(600, order.getTotalPriceCent());
		assertEquals(1, order.getRatio());
		// Joins the server order number and the game's ext with a semicolon, e.g. "1-1;ext".
		assertEquals(order.getCooperatorOrderSerial() + ";ext", order.getExtInfo());
		// With pays off, BDGameSDK answers -31, which must reach the game as status 0.
		BDGameSDK.setPays(false);
		assertEquals("{\"status\":\"0\"}", pay(Config.HD_APPKEY, ExampleGame.PAY_PARAMS));
	}

	@Test
	public void refusedOrderOrBrokenPriceIsNotPaid() throws Exception {
		PayOrderInfo before = BDGameSDK.getLastOrder();
		// A server holding another key rejects the sign and answers status 0, so no callback runs
		// and no order is placed.
		assertNull(pay("otherkey", ExampleGame.PAY_PARAMS));
		// A price of "6.5" is expected to be refused before BDGameSDK.pay; assertSame checks that
		// the last order is unchanged.
		assertNull(pay(Config.HD_APPKEY, new JSONObject(ExampleGame.PAY_PARAMS).put("paramPrice", "6.5").toString()));
		assertSame(before, BDGameSDK.getLastOrder());
	}
}
