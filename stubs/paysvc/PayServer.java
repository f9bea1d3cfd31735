// Replaces the pay-order server behind GlobalParams.URL, which can't be had here: a local JDK HTTP
// server on 127.0.0.1 that checks AsycTask's signed, encrypted order request and gives an order number.
package paysvc;

import com.hd.hdsdk.encrypt.MD5Encrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PayServer {
	private final String appId;
	private final String appKey;
	private final HttpServer server;
	private int orders;

	public PayServer(String appId, String appKey) throws IOException {
		this.appId = appId;
		this.appKey = appKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/validate/pay.do", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer = answer(read(exchange.getRequestBody())).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/validate/pay.do";
	}

	public void stop() {
		server.stop(0);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		for (int n; (n = in.read(b)) != -1;) {
			buf.write(b, 0, n);
		}
		return buf.toString("UTF-8");
	}

	private synchronized String answer(String form) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			for (String pair : form.split("&")) {
				int i = pair.indexOf('=');
				params.put(pair.substring(0, i), pair.substring(i + 1));
			}
			String message = params.get("message");
			if (appId.equals(params.get("appid"))
					&& MD5Encrypt.MD5Encode(appId + message + appKey).equals(params.get("sign"))) {
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				byte[] key = MessageDigest.getInstance("SHA-256").digest(appKey.getBytes("UTF-8"));
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
				JSONObject order = new JSONObject(new String(cipher.doFinal(
						Base64.getDecoder().decode(message.replace("%2B", "+"))), "UTF-8"));
				if (order.has("appSerialNumber") && order.has("price")) {
					return "{\"status\":\"1\",\"orderNo\":\"" + appId + "-" + (++orders) + "\"}";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "{\"status\":\"0\"}";
	}
}
