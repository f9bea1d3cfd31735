/*
 * Static integration settings read across the SDK; AES256 hashes HD_APPKEY into its key, and tests
 * reassign APPID at run time.
 */
package com.hd.hdsdk;

/**
 * 游戏接入参数，游戏替换为自己的值
 */
public class Config {
	public static String APPID = "10000";
	public static String APPKEY = "appkey";
	public static boolean ISPRODUCT = false;
	public static String CHANNELID = "baidu";
	public static String HD_APPID = "1";
	public static String HD_APPKEY = "hdappkey";
	public static String PAY_CALLBACK_URL = "";
}
