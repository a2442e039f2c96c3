/*
 * Shares one instance that creates the given ServiceBaseEntity class reflectively and fills it
 * from JSON, returning null if either step fails.
 */
package com.bx.frame.parser;

/**
 * 把服务端返回的 JSON 解析成实体
 */
public class Parser {
	private static final Parser singleton = new Parser();

	public static Parser getSingleton() {
		return singleton;
	}

	/** 解析失败时返回 null */
	public ServiceBaseEntity getParserServiceEntity(Class<? extends ServiceBaseEntity> cls, String json) {
		try {
			ServiceBaseEntity entity = cls.newInstance();
			return entity.parserJson(json) ? entity : null;
		} catch (Exception e) {
			return null;
		}
	}
}
