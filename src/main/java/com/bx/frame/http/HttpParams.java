/*
 * Collects request fields in insertion order and writes them as a URL-encoded form body, e.g. a=1
 * then b="x y" gives a=1&b=x+y.
 */
package com.bx.frame.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，以表单方式提交
 */
public class HttpParams {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/**
	 * Putting an existing key replaces its value but keeps its first position.
	 */
	public void put(String key, String value) {
		params.put(key, value);
	}

	/** 表单编码后的请求体 */
	public String toFormString() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
			// A null value still writes "key=" with nothing after it.
			if (entry.getValue() != null)
				sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}
}
