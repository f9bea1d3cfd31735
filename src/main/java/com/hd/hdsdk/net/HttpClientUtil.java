/*
 * Sends parameters as a form POST and returns the whole reply body as text decoded in
 * GlobalParams.CHARSET. The request goes through an HTTP proxy when GlobalParams.PROXY_IP is set,
 * and the connection is released on every path.
 */
package com.hd.hdsdk.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpClientUtil {

	// 以表单形式 POST 参数（值按原样发送），返回服务器应答
	public String sendPost(String url, HashMap<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			// Pairs are joined as given, in HashMap iteration order; a value holding & or = is not
			// escaped here.
			body.append(e.getKey()).append('=').append(e.getValue());
		}
		// An empty PROXY_IP means a direct connection; otherwise PROXY_PORT must be a valid port.
		Proxy proxy = GlobalParams.PROXY_IP.isEmpty() ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP,
				new InetSocketAddress(GlobalParams.PROXY_IP, GlobalParams.PROXY_PORT));
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=" + GlobalParams.CHARSET);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes(GlobalParams.CHARSET));
			out.close();
			// getInputStream throws on an HTTP status of 400 or above, so such a reply surfaces as
			// an exception, not a body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			for (int n; (n = in.read(b)) != -1;) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString(GlobalParams.CHARSET);
		} finally {
			conn.disconnect();
		}
	}
}
