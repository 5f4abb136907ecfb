/*
 * Static helpers that convert between Strings and byte arrays using Apache Commons Codec Base64.
 */
package com.velvirix.uapp.hdown;

import java.io.UnsupportedEncodingException;

public class ApacheBase64Utils {

	//解码
	public static String decode(String code) throws UnsupportedEncodingException {
		// The input is read as UTF-8, but the decoded bytes are turned into text with the platform
		// default charset.
		return new String(org.apache.commons.codec.binary.Base64.decodeBase64(code.getBytes("UTF-8")));
	}

	//编码
	public static String encode(byte[] data) throws UnsupportedEncodingException {
		return new String(org.apache.commons.codec.binary.Base64.encodeBase64(data));
	}

	/**
	 * byte[] 转为 String
	 */
	public static String encodeBytes(byte[] data) throws Exception {
		return new String(org.apache.commons.codec.binary.Base64.encodeBase64(data), "UTF-8");
	}

	/**
	 * String 转为 byte[]
	 */
	public static byte[] decodeBytes(String code) throws Exception {
		// Unlike decode, this converts the input with the platform default charset.
		return org.apache.commons.codec.binary.Base64.decodeBase64(code.getBytes());
	}
}
