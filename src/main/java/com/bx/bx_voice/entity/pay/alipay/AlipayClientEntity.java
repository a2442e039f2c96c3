/*
 * Builds the request body for the alipay payment call. getJson puts action, authCode and paymoney
 * into a JSON object, getJsonString serialises it, and getHttpParams encodes that string with
 * BxDes when enabled and sends it under the single parameter bxjson. parserJson reads the same
 * three fields back, so an entity can be rebuilt from its own JSON.
 */
package com.bx.bx_voice.entity.pay.alipay;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 支付宝支付 Client invoked
 *
 */
public class AlipayClientEntity extends ClientBaseEntity {

	/** 认证码 */
	private String authCode = "";

	/** 支付金额 */
	private String paymoney = "";

	public AlipayClientEntity(){
		// The action code identifies the call to the server. Both fields start empty, so an unset
		// field is still sent as an empty string.
		action = "1002001";
		authCode = "";
		paymoney = "";
	}

	/** 认证码 setter*/
	public void setAuthCode(String authCode) {
		// Notifies the attribute-change listener with the old and new value only when the new
		// reference differs from the stored one.
		if (this.authCode!=authCode){
			String oldValue = this.authCode;
			this.authCode = authCode;
			this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
		}
	}

	/** 支付金额 setter*/
	public void setPaymoney(String paymoney) {
		if (this.paymoney!=paymoney){
			String oldValue = this.paymoney;
			this.paymoney = paymoney;
			this.triggerAttributeChangeListener("paymoney", oldValue, this.paymoney);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		String oldJsonString = this.getJsonString();
		HttpParams result = null;
		// An empty JSON string, which getJsonString returns when getJson fails, yields null params
		// instead of a request.
		if(TextUtils.isEmpty(oldJsonString))
			return result;
		String jsonString = null;
		try {
			// Whether the body is encoded depends on the BxDes singleton's enable flag at call
			// time.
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
			jObject.put("paymoney", this.paymoney);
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
				// Keys whose value is JSON null are skipped, so the field keeps its previous
				// value.
				if(jsonobj.isNull(name)) 
					continue;
				Object value = jsonobj.get(name);
				if(value==null) 
					continue;
				// Keys are trimmed and lower-cased before matching, so "authCode" and " AuthCode "
				// both set authCode.
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "action"))
					this.action = value.toString();
				if(TextUtils.equals(name, "authcode"))
					this.authCode = value.toString();
				if(TextUtils.equals(name, "paymoney"))
					this.paymoney = value.toString();
			}
			// True whenever the object could be walked, even if none of the three keys was
			// present.
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
