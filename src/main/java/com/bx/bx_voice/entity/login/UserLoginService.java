/*
 * Holds the login reply: status, message and a nested UserInfo under results. The constructor
 * seeds a failure status and message plus an empty UserInfo. parserJson overwrites these from the
 * response and hands the results object to that UserInfo's own parser.
 */
package com.bx.bx_voice.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 用户登陆 SERVICE
 *
 */
public class UserLoginService extends ServiceBaseEntity {

	/** 用户信息 */
	private UserInfo results = null;

	public UserLoginService(){
		status = "4001001";
		message = "登录失败";
		// Creating the UserInfo up front lets parserJson fill it in place, and lets getResults
		// return an object even when the reply had no results.
		results = new UserInfo();
	}

	
	/** 用户信息  getter*/
	public UserInfo getResults() {
		return results;
	}

	/** 用户信息  setter*/
	public void setResults(UserInfo results) {
		// Replacing the UserInfo notifies listeners with the old and new instances.
		if (this.results!=results){
			UserInfo oldValue = this.results;
			this.results = results;
			this.triggerAttributeChangeListener("results", oldValue, this.results);
		}
	}

	@Override
	public boolean parserJson(String jsonString) {
		boolean result = false;
		if(TextUtils.isEmpty(jsonString))
			return result;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			result = this.parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public boolean parserJson(JSONObject jsonobj) {
		boolean result = false;
		if(jsonobj==null)
			return result;
		try {
			Iterator<?> iterator = jsonobj.keys();
			while (iterator.hasNext()) {
				String name = iterator.next().toString();
				if(jsonobj.isNull(name)) 
					continue;
				Object value = jsonobj.get(name);
				if(value==null) 
					continue;
				// Key matching ignores case and surrounding spaces, so "Results" is also
				// recognized.
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "status"))
					this.status = value.toString();
				if(TextUtils.equals(name, "message"))
					this.message = value.toString();
				// Only an object value is parsed, so a string or array under results is ignored.
				// The nested parser's boolean does not affect this method's result.
				if(TextUtils.equals(name, "results") && value instanceof JSONObject)
					this.results.parserJson((JSONObject)value);
			}
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
