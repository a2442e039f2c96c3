/*
 * Base for request entities: subclasses supply the action, build form parameters and JSON for
 * sending, and parse replies from a string or a JSONObject.
 */
package com.bx.frame.parser;

import com.bx.frame.http.HttpParams;

import org.json.JSONObject;

/**
 * 客户端请求实体的基类：action 指明请求的接口
 */
public abstract class ClientBaseEntity {
	protected String action = "";

	/** 属性变化通知；没有注册监听者，所以不通知任何人 */
	protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
	}

	public abstract HttpParams getHttpParams();

	public abstract String getJsonString();

	public abstract JSONObject getJson();

	public abstract boolean parserJson(String jsonString);

	public abstract boolean parserJson(JSONObject jsonobj);
}
