/*
 * Builds the login request for action 1001001 from the phone number, SMS code, device type and
 * device code, and can read the same fields back from JSON. getHttpParams asks getJsonString for
 * text, and that text comes from getJson. When the BxDes singleton is enabled the text is encoded
 * by it, then sent under the single form key bxjson. Setters notify attribute-change listeners.
 * The two parserJson overloads read the same keys that getJson writes, so JSON produced here can
 * be parsed back into an object with the same values.
 */
package com.bx.bx_voice.entity.login;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 用户登陆 Client invoked
 *
 */
public class UserLoginClient extends ClientBaseEntity {
	
	/** 手机号码 */
	private String phone = "";

	/** 短信验证码 */
	private String msgcode = "";

	/** 机型 */
	private int phonetype = 0;

	/** 设备码 */
	private String phonenum = "";

	/**
	 * Resets every field, so a new instance sends empty strings and phonetype 0 until setters are
	 * called.
	 */
	public UserLoginClient(){
		action = "1001001";
		phone = "";
		msgcode = "";
		phonetype = 0;
		phonenum = "";
	}

	/** 手机号码 getter*/
	public String getPhone() {
		return phone;
	}

	/** 手机号码 setter*/
	public void setPhone(String phone) {
		if (this.phone!=phone){
			String oldValue = this.phone;
			this.phone = phone;
			this.triggerAttributeChangeListener("phone", oldValue, this.phone);
		}
	}

	/** 短信验证码 getter*/
	public String getMsgcode() {
		return msgcode;
	}

	/** 短信验证码 setter*/
	public void setMsgcode(String msgcode) {
		if (this.msgcode!=msgcode){
			String oldValue = this.msgcode;
			this.msgcode = msgcode;
			this.triggerAttributeChangeListener("msgcode", oldValue, this.msgcode);
		}
	}

	/** 机型 getter*/
	public int getPhonetype() {
		return phonetype;
	}

	/** 机型 setter*/
	public void setPhonetype(int phonetype) {
		// As an int, phonetype is compared by value and handed to the listener boxed.
		if (this.phonetype!=phonetype){
			int oldValue = this.phonetype;
			this.phonetype = phonetype;
			this.triggerAttributeChangeListener("phonetype", oldValue, this.phonetype);
		}
	}

	/** 设备码 getter*/
	public String getPhonenum() {
		return phonenum;
	}

	/** 设备码 setter*/
	public void setPhonenum(String phonenum) {
		if (this.phonenum!=phonenum){
			String oldValue = this.phonenum;
			this.phonenum = phonenum;
			this.triggerAttributeChangeListener("phonenum", oldValue, this.phonenum);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		String oldJsonString = this.getJsonString();
		HttpParams result = null;
		// No JSON text means no parameters, and the method returns null rather than an empty set.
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
		// The whole request travels as one form field, bxjson, holding either the plain or the
		// encoded JSON.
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
			jObject.put("phone", this.phone);
			jObject.put("msgcode", this.msgcode);
			// phonetype goes out as a JSON number, for example 0 for a new instance, while the
			// other fields go out as strings.
			jObject.put("phonetype", this.phonetype);
			jObject.put("phonenum", this.phonenum);
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning null makes getJsonString produce an empty string, which in turn stops
			// getHttpParams.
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
				// Keys are trimmed and lower-cased first, so "PhoneType" still reaches the
				// phonetype branch below.
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "action"))
					this.action = value.toString();
				if(TextUtils.equals(name, "phone"))
					this.phone = value.toString();
				if(TextUtils.equals(name, "msgcode"))
					this.msgcode = value.toString();
				if(TextUtils.equals(name, "phonetype"))
					this.phonetype = Integer.parseInt(value.toString());
				if(TextUtils.equals(name, "phonenum"))
					this.phonenum = value.toString();
			}
			// Returns true once every key has been processed; fields assigned before an exception
			// keep their new values.
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
