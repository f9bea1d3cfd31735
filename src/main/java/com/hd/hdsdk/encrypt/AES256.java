/*
 * Encrypts data with AES in ECB mode with PKCS5 padding. initkey derives the key from the SHA-256
 * digest of Config.HD_APPKEY, and callers pass that key to encrypt.
 */
package com.hd.hdsdk.encrypt;

import com.hd.hdsdk.Config;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES256 {

	// 与订单服务器共用的密钥：HD_APPKEY 的 SHA-256
	public static byte[] initkey() throws Exception {
		return MessageDigest.getInstance("SHA-256").digest(
				Config.HD_APPKEY.getBytes("UTF-8"));
	}

	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The 32-byte SHA-256 digest makes this AES-256; changing HD_APPKEY changes the key.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(data);
	}
}
