/*
 * Keeps one shared instance whose enable flag starts false with no setter here; encode throws
 * IllegalStateException on every call.
 */
package com.bx.frame.parser;

/**
 * 请求内容的加密开关。没有任何地方开启它，服务端读取明文 JSON。
 */
public class BxDes {
	private static final BxDes singleton = new BxDes();
	private boolean enable = false;

	public static BxDes getSingleton() {
		return singleton;
	}

	public boolean isEnable() {
		return enable;
	}

	/** 未开启时没有密钥，不能加密 */
	public String encode(String text) throws Exception {
		throw new IllegalStateException("BxDes is not enabled");
	}
}
