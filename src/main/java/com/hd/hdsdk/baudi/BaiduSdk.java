/*
 * Bridges a game to the Baidu game SDK for initialisation, login and payment. initSdk stores the
 * activity and init callback, then on the UI thread configures and initialises BDGameSDK. On
 * success it registers account-switch and session listeners and starts an automatic SDK login. A
 * successful SDK login stores the token and uid in the shared model field; doLogin later encrypts
 * that model and hands it to the game's login callback, so doLogin produces nothing until a login
 * has completed. pay parses the game's JSON order fields into a PayModel and passes it to
 * TaskThread, which gets a server order number before calling BDGameSDK.pay.
 */
package com.hd.hdsdk.baudi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.hd.hdsdk.Config;
import com.hd.hdsdk.encrypt.AES256;
import com.hd.hdsdk.encrypt.Base64;
import com.hd.hdsdk.intereface.GameLoginCallBack;
import com.hd.hdsdk.intereface.InitCallBack;
import com.hd.hdsdk.intereface.PayCallBack;
import com.hd.hdsdk.model.LoginRuslutModel;
import com.hd.hdsdk.model.PayModel;
import com.hd.hdsdk.net.TaskThread;
import com.hd.hdsdk.utils.APNUtil;
import com.hd.hdsdk.utils.Logger;
import com.hd.hdsdk.utils.Utils;

import org.json.JSONObject;

public class BaiduSdk {
	private GameLoginCallBack gameLoginCallBack;
	private InitCallBack initCallBacks;
	private static final String TAG = "Sdk";
	/**
	 * Created lazily on first getInstance; every caller shares the fields below through this one
	 * instance.
	 */
	private static BaiduSdk baidu;
	private Activity pContext;
	protected LoginRuslutModel model;

	private BaiduSdk() {

	}

	public static BaiduSdk getInstance() {
		if (baidu == null) {
			baidu = new BaiduSdk();
		}
		return baidu;
	}
	
	/**
	 * With no network only the no-network dialog is shown: init never runs and initCallBack is not
	 * called until initSdk is called again.
	 */
	public void initSdk(Activity context, InitCallBack initCallBack) {
		pContext = context;
		initCallBacks = initCallBack;
		if (!APNUtil.isNetworkAvailable(pContext)) {
			Utils.DialogNoNet(pContext);
		} else {
			pContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SdkInit();
				}
			});
		}
	}

	// 初始化sdk
	private void SdkInit() {
		Log.i(TAG, "uc sdk init....");
		initBDGameSDK();
	}
	
	private void initBDGameSDK() {
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// Config.APPID must be a decimal integer string, otherwise parseInt throws here.
		mBDGameSDKSetting.setAppID(Integer.parseInt(Config.APPID));
		mBDGameSDKSetting.setAppKey(Config.APPKEY);
		if (Config.ISPRODUCT) {
			mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE); //生产环境
		}else {
			mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.DEBUG); //sdk集成测试环境
		} 
		mBDGameSDKSetting.setOrientation(Utils.getOrientation(pContext));
		BDGameSDK.init(pContext, mBDGameSDKSetting, new IResponse<Void>() {

			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// The game's init callback gets null before the result is checked, so it fires on
				// failure too; any non-zero code then finishes the activity.
				initCallBacks.init(null);
				switch (resultCode) {
				case 0: // 初始化SDK成功
					Log.i(TAG, "初始化成功了,啦啦啦");
					setSuspendWindowChangeAccountListener();
					setSessionInvalidListener();// 设置切换账号监听
					autoLogin();
					break;
				default:
					pContext.finish();
					break;
				}
			}
		});
		// Registered before init completes; on resultCode 0 it only tells the game that the
		// account was switched.
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			
			@Override
			public void onResponse(int resultCode, String result, Void extrData) {
				if (resultCode == 0) {
					Log.i(TAG, "baidusdk for switchCount");
					initCallBacks.switchCount(null);
				}
			}
		});
	}
	
	
	private void setSessionInvalidListener() {
		// Registered once init succeeds; besides telling the game, it starts a new SDK login so
		// the model gets a fresh token.
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				if (resultCode == 0) {
					initCallBacks.switchCount(null);
					autoLogin();
				}
			}
		});
	}

	// 自动登录
	public void autoLogin() {
		sdkLogin(true);
	}

	// 执行登录
	public void doLogin(GameLoginCallBack gameLoginCallBack, boolean isAutoLogin) {
		this.gameLoginCallBack = gameLoginCallBack;
		// Uses the model left by the last successful SDK login; if there is none or its token is
		// empty, gameLoginCallBack is never called.
		getToken(model);
	}

	private void sdkLogin(boolean isAutoLogin) {
		BDGameSDK.login(new IResponse<Void>() {
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				Log.i(TAG, "this resultCode is " + resultCode);
				switch (resultCode) {
				// Only code 0 reads the session; every other code is just logged.
				case 0:
					createToken();
				default:
					break;
				}

			}
		});
	}

	private void createToken() {
		String code = BDGameSDK.getLoginAccessToken();
		String loginUid = BDGameSDK.getLoginUid();
		// Each login replaces the previous model, so doLogin always sees the latest account.
		model = new LoginRuslutModel();
		model.setToken(code);
		model.setUserId(loginUid);
	}

	/**
	 * 将token等登录数据加密后封装，回调给游戏与服务器进行token校验
	 */

	private void getToken(LoginRuslutModel model) {
		// The token, userid and channel are put into JSON, AES-encrypted, Base64-encoded, then
		// wrapped with appId and a millisecond timestamp, so the callback receives
		// {"data":"…","appId":…,"time":"…"}. Any exception is printed and the callback is skipped.
		if (model != null && !Utils.isEmpty(model.getToken())) {
			try {
				JSONObject o = new JSONObject();
				JSONObject obj = new JSONObject();
				o.put("token", model.getToken());// 将token放入json对象
				o.put("userid", model.getUserId());
				o.put("channel", Config.CHANNELID);
				byte[] data = AES256.encrypt(o.toString().getBytes(),
						AES256.initkey());
				// %2B is the percent-encoding of '+', so plus signs survive when the value is read
				// as form data.
				String msg = Base64.encode(data).replace("+", "%2B");
				obj.put("data", msg);// 将加密后的登录数据封装至json对象中
				obj.put("appId", Config.HD_APPID);// 将appid放入json中
				obj.put("time", System.currentTimeMillis() + "");// 将时间戳放入json中，用来校验
				Logger.i(TAG, "-----" + obj.toString());
				gameLoginCallBack.login(obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 设置切换账号监听
	private void setSuspendWindowChangeAccountListener() {
		BDGameSDK
				.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						switch (resultCode) {
						case 0: // 回调函数，切换账号成功，游戏需要重新初始化账号系统
							Log.i(TAG, "this resultCode is " + resultCode);
							switch (resultCode) {
							case 0:
								// After a switch the game is told first, then the model is rebuilt
								// from the new account's token and uid; no login callback is made
								// here.
								initCallBacks.switchCount(null);
								createToken();
								break;
							default:
								break;
							}
							break;
						}
					}
				});
	}
	
	// 支付
	public void pay(Context context, String extendsParams, String payParams,
			PayCallBack payCallBack) {
		try {
			// Every key read below must be present; a missing one makes getString throw, the
			// exception is printed, and no request or payCallBack follows.
			JSONObject obj = new JSONObject(payParams);
			PayModel payModel = new PayModel();
			String order  = obj.getString("paramBillNo");
			Log.i(TAG, "order:"+order);
			payModel.setOrderNo(order);
			payModel.setPrice(obj.getString("paramPrice"));
			payModel.setOrderTile(obj.getString("paramBillTitle"));
			payModel.setUserId(obj.getString("paramUserId"));
			payModel.setRoleId(obj.getString("paramRoleId"));
			payModel.setServerId(obj.getString("paramZoneId"));
			payModel.setRoleLevel(obj.getString("paramRoleLevel"));
			payModel.setHdAppId(obj.getString("paramAppId"));
			payModel.setOrignalPrice(obj.getString("paramProductOrignalPrice"));
			payModel.setProductCount(obj.getString("paramProductCount"));
			payModel.setProductId(obj.getString("paramProductId"));
			// extendsParams becomes noteOne, which TaskThread later appends to the Baidu extInfo
			// after the order number.
			payModel.setNoteOne(extendsParams);
			payModel.setNoteTwo(obj.getString("paramNoteTwo"));
			payModel.setUserName(obj.getString("paramUserName"));
			payModel.setProductDes(obj.getString("paramProductDes"));

			TaskThread task = new TaskThread(context, payModel, payCallBack);
			task.execute(payModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
