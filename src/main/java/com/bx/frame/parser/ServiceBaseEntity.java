/*
 * Base for reply entities: status and message start as empty strings and are exposed read-only,
 * while subclasses' parserJson overloads fill them from reply JSON.
 */
package com.bx.frame.parser;

import org.json.JSONObject;

/**
 * 服务端返回实体的基类：状态码和信息
 */
public abstract class ServiceBaseEntity {
	protected String status = "";
	protected String message = "";

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	/** 属性变化通知；没有注册监听者，所以不通知任何人 */
	protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
	}

	public abstract boolean parserJson(String jsonString);

	public abstract boolean parserJson(JSONObject jsonobj);
}
