/*
 * Encrypts and decrypts strings with AES through the BouncyCastle provider, using a hex-encoded
 * key; ciphertext is passed as Base64 text and plaintext as UTF-8. Both methods return "" for
 * blank input and null when any step throws.
 */
package com.velvirix.uapp.net;

import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.hdown.ApacheBase64Utils;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public class AESCode {
	public static String Encrypt(String content, String password) {
		if (StringUtils.isBlank(content))
			return "";
		try {
			// The hex key string is decoded to raw bytes, so its length sets the AES key size: 32
			// hex characters give a 16-byte AES-128 key, and other byte lengths fail at init and
			// end in null.
			SecretKeySpec keySpec = new SecretKeySpec(Hex.decode(password),
					"AES");
			// The provider is registered on each call before the "BC" lookup; adding a provider
			// that is already registered leaves the existing one in place.
			Security.addProvider(new BouncyCastleProvider());
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");// 创建密码器
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);// 初始化
			return ApacheBase64Utils.encodeBytes(cipher.doFinal(content.getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String Decrypt(String content, String password) {
		if (StringUtils.isBlank(content))
			return "";
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Hex.decode(password),
					"AES");
			Security.addProvider(new BouncyCastleProvider());
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");// 创建密码器
			cipher.init(Cipher.DECRYPT_MODE, keySpec);// 初始化
			// Decrypt runs Encrypt's steps in reverse: Base64 decode, then decrypt, then UTF-8
			// decode.
			return new String(cipher.doFinal(ApacheBase64Utils
					.decodeBytes(content)), "UTF-8");// 明文
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
