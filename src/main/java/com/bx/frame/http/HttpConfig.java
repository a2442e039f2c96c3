package com.bx.frame.http;

/**
 * 网络请求配置
 */
public class HttpConfig {
	/** 缓存时间，0 为不缓存 */
	public int cacheTime = 0;
}
