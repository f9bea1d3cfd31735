/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex digits.
 */
package com.hd.hdsdk.encrypt;

import java.security.MessageDigest;

public class MD5Encrypt {

	public static String MD5Encode(String origin) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			// The & 0xff keeps negative bytes from sign-extending into extra hex digits.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
