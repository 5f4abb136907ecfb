/*
 * Holds fixed scheme and host strings for building request addresses, plus a helper that
 * normalises a bare address.
 */
package com.velvirix.uapp;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 该数据类主要包含用于不同情景的URL地址
 * 
 * 
 */
public class URLs implements Serializable {

	public static final String HTTP = "http://";
	public static final String HTTPS = "https://";
	private static final String URL_SPLITTER = "/";
	private static final String URL_UNDERLINE = "_";
	private static final String URL_API_HOST = "http://" + "www.oschina.net" + "/";
	public static final String HOST = "www.oschina.net";
	public static final String LOGIN_VALIDATE_HTTP = "http://" + HOST + "/action/api/login_validate";
	public static final String LOGIN_VALIDATE_HTTPS = "https://" + HOST + "/action/api/login_validate";
	
	public final static int URL_OBJ_TYPE_OTHER = 0x000;

	private static final String formatURL(String url) throws UnsupportedEncodingException {
		if (!url.startsWith(HTTP) && !url.startsWith(HTTPS))
			return HTTP + URLEncoder.encode(url, "UTF-8");
		return url;
	}
	
	public static final URLs parseURL(String url){
		
		return null;
	}

}
