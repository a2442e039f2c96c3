/*
 * Builds the version-update request. getJson writes action and the int flag, getJsonString
 * serialises that object, and getHttpParams encodes the string with BxDes when enabled and puts it
 * under bxjson. parserJson reads action and flag back, accepting the keys in any letter case.
 */
package com.bx.bx_voice.entity.update;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 版本更新 Client invoked
 *
 */
public class VersionUpdateClientEntity extends ClientBaseEntity {

	/** 客户端类型 */
	private int flag = 0;

	public VersionUpdateClientEntity(){
		action = "1003003";
		// flag defaults to 0, so a request sent without setFlag carries 0.
		flag = 0;
	}

	/** 客户端类型 setter*/
	public void setFlag(int flag) {
		// This is a primitive comparison, so the listener fires only for an actual change of
		// value: 0 to 1 fires it, 1 to 1 does not.
		if (this.flag!=flag){
			int oldValue = this.flag;
			this.flag = flag;
			this.triggerAttributeChangeListener("flag", oldValue, this.flag);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		String oldJsonString = this.getJsonString();
		HttpParams result = null;
		// An empty JSON string means building failed, so null params are returned.
		if(TextUtils.isEmpty(oldJsonString))
			return result;
		String jsonString = null;
		try {
			if(BxDes.getSingleton().isEnable())
				jsonString = BxDes.getSingleton().encode(oldJsonString);
			else
				jsonString = oldJsonString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		result = new HttpParams();
		result.put("bxjson", jsonString);
		return result;
	}

	@Override
	public String getJsonString() {
		String resJsonstr = "";
		try {
			JSONObject jsonObj = getJson();
			if(jsonObj==null)
				resJsonstr = "";
			else
				resJsonstr = jsonObj.toString();
		} catch (Exception e) {
		}
		return resJsonstr;
	}

	@Override
	public JSONObject getJson() {
		JSONObject jObject = null;
		try {
			jObject = new JSONObject();
			jObject.put("action", this.action);
			// flag is written as a JSON number, not a string.
			jObject.put("flag", this.flag);
		} catch (JSONException e) {
			e.printStackTrace();
			jObject = null;
		}
		return jObject;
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
				if(TextUtils.equals(name, "action"))
					this.action = value.toString();
				// flag is parsed from the value's string form, so both 2 and "2" give 2.
				if(TextUtils.equals(name, "flag"))
					this.flag = Integer.parseInt(value.toString());
			}
			// True after the walk even if no key matched.
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
