/*
 * Static settings for the HTTP layer; URL is the endpoint AsycTask posts to.
 */
package com.hd.hdsdk.net;

public class GlobalParams {

	public static String PROXY_IP = "";
	public static int PROXY_PORT = 0;
	static String CHARSET = "UTF-8";
	public static String URL = "http://dev.paysvc.example/validate/pay.do";
}
