/*
 * Posts a payment request in the background. doInBackground turns the PayModel passed to execute
 * into JSON, AES-encrypts and Base64-encodes it, signs it with MD5, and posts appid, message and
 * sign as form fields to GlobalParams.URL. The response body goes to the subclass's onPostExecute,
 * where null means the request failed.
 */
package com.hd.hdsdk.net;

import android.os.AsyncTask;
import android.util.Log;

import com.hd.hdsdk.Config;
import com.hd.hdsdk.encrypt.AES256;
import com.hd.hdsdk.encrypt.Base64;
import com.hd.hdsdk.encrypt.MD5Encrypt;
import com.hd.hdsdk.model.PayModel;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class AsycTask extends AsyncTask<Object, Void, String>{
	
	private static final String TAG = "AsycTask";
	/**
	 * Reused by the task and cleared at the start of each run, so fields from an earlier request
	 * never carry over.
	 */
	private HashMap<String, String> param = new HashMap<String, String>();

	public AsycTask(){
	}
	
	@Override
	protected String doInBackground(Object... params) {
		return getData(params);
	}
	
	private String getData(Object[] params){
		String result;
		try {
			param.clear();
			HttpClientUtil util = new HttpClientUtil();
			JSONObject obj = new JSONObject();
			obj.put("channelid", Config.CHANNELID);
			// execute must be given a PayModel first; any other type throws ClassCastException,
			// which the catch below turns into a null result.
			PayModel payModel = (PayModel) params[0];
			obj.put("userId", payModel.getUserId());
			obj.put("goodstNo", payModel.getProductId());
			obj.put("price", payModel.getPrice());
			obj.put("note1", payModel.getNoteOne());
			obj.put("note2", payModel.getNoteTwo());
			obj.put("appSerialNumber", payModel.getOrderNo());
			obj.put("nickname", payModel.getUserName());
			obj.put("serverid", payModel.getServerId());
			obj.put("goodsName", "");
			obj.put("goodsNumber", payModel.getProductCount());
			// note1 and extend both carry noteOne.
			obj.put("extend", payModel.getNoteOne());
			String message = obj.toString();
			Log.i(TAG, "MESSAGE:::"+message);
			byte[] data = AES256.encrypt(message.getBytes(),
					AES256.initkey()); 
			message = Base64.encode(data).replace("+", "%2B"); 
			// The sign input is HD_APPID, then the encoded message, then HD_APPKEY, joined with no
			// separator.
			String toSign = Config.HD_APPID + message + Config.HD_APPKEY;
			Log.i(TAG, "id:::"+Config.HD_APPID);
			String sign = MD5Encrypt.MD5Encode(toSign);
			param.put("appid", Config.HD_APPID);
			param.put("message", message);
			param.put("sign", sign);
			
			result = util.sendPost(GlobalParams.URL,param);
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected abstract void onPostExecute(String result);
	
}
