/*
 * Holds the reply of the personal-info call: status and message, plus a nested PersonalInfo filled
 * from the results object.
 */
package com.bx.bx_voice.entity.personalInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 获取个人信息 SERVICE
 *
 */
public class GetPersonalInfoService extends ServiceBaseEntity {

	/** 个人信息 */
	private PersonalInfo results = null;

	public GetPersonalInfoService(){
		// The failure status and message stay in place unless the reply overrides them.
		status = "4001002";
		message = "获取失败";
		// results is created up front, so getResults never returns null, and an absent results key
		// leaves its default values.
		results = new PersonalInfo();
	}

	/** 个人信息  getter*/
	public PersonalInfo getResults() {
		return results;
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
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "status"))
					this.status = value.toString();
				if(TextUtils.equals(name, "message"))
					this.message = value.toString();
				// Only a JSON object is parsed into results; a results value of any other type is
				// ignored, and the nested parse's own return value is not checked.
				if(TextUtils.equals(name, "results") && value instanceof JSONObject)
					this.results.parserJson((JSONObject)value);
			}
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
