/*
 * Builds the request body for action 1003002, which carries only the authentication code, and can
 * read the same fields back from JSON. getHttpParams calls getJsonString, which calls getJson, so
 * a field change shows up the next time parameters are built. When the shared BxDes singleton is
 * enabled the text is encoded by it, and the result is placed under the single form key bxjson.
 * The string parserJson overload parses the text and hands it to the JSONObject overload, which
 * copies the recognized keys onto the fields.
 */
package com.bx.bx_voice.entity.infoRecord;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 通讯录信息 Client invoked
 *
 */
public class RecordInfoClient extends ClientBaseEntity {
	
	/** 认证码 */
	private String authCode = "";

	public RecordInfoClient(){
		action = "1003002";
		authCode = "";
	}

	/** 认证码 getter*/
	public String getAuthCode() {
		return authCode;
	}

	/** 认证码 setter*/
	public void setAuthCode(String authCode) {
		// Listeners registered on the base entity get the old and new value only when the stored
		// reference changes, so assigning the same String instance again fires nothing.
		if (this.authCode!=authCode){
			String oldValue = this.authCode;
			this.authCode = authCode;
			this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		String oldJsonString = this.getJsonString();
		HttpParams result = null;
		// An empty string here means getJson failed, so no parameters are built and the caller
		// receives null.
		if(TextUtils.isEmpty(oldJsonString))
			return result;
		String jsonString = null;
		try {
			// Encoding depends on the shared BxDes switch at call time, so the same object can
			// produce plain or encoded text.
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
			jObject.put("authCode", this.authCode);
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
				// Keys are trimmed and lower-cased before matching, so "AuthCode" or " authcode "
				// both land in authCode; unknown keys are ignored and null values leave the field
				// unchanged.
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "action"))
					this.action = value.toString();
				if(TextUtils.equals(name, "authcode"))
					this.authCode = value.toString();
			}
			// Success means every key was visited; a JSONException returns false but keeps the
			// fields already assigned in this loop.
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
