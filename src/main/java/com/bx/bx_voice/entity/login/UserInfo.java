/*
 * Holds the logged-in user's profile as plain strings: auth code, phone, avatar URL, recommend
 * code, viewnum, money and asset URL. It is filled by parserJson, for example as the nested
 * results object in UserLoginService. Each setter reports the old and new value to the base
 * entity's attribute-change listeners. It has no constructor, so every field starts as an empty
 * string until a setter or the parser assigns it.
 */
package com.bx.bx_voice.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录后 用户信息 SERVICE
 *
 */
public class UserInfo extends ServiceBaseEntity {
	
	/** 认证码 */
	private String authCode = "";

	/** 手机号码*/
	private String phone = "";

	/** 头像URL*/
	private String headimg = "";

	/** 推荐码*/
	private String recommend = "";

	/**
	 * Has no label of its own, but it is read from the viewnum key like the other fields and
	 * carried as a string.
	 */
	private String viewnum = "";

	/** 金额*/
	private String money = "";

	/** 资产链接*/
	private String asseturl = "";

	
	/** 认证码  getter*/
	public String getAuthCode() {
		return authCode;
	}

	/** 认证码  setter*/
	public void setAuthCode(String authCode) {
		// The listener fires only when the stored reference changes, with the previous value
		// passed before the new one.
		if (this.authCode!=authCode){
			String oldValue = this.authCode;
			this.authCode = authCode;
			this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
		}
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

	/** 头像URL getter*/
	public String getHeadimg() {
		return headimg;
	}

	/** 头像URL setter*/
	public void setHeadimg(String headimg) {
		if (this.headimg!=headimg){
			String oldValue = this.headimg;
			this.headimg = headimg;
			this.triggerAttributeChangeListener("headimg", oldValue, this.headimg);
		}
	}

	/** 推荐码 getter*/
	public String getRecommend() {
		return recommend;
	}

	/** 推荐码 setter*/
	public void setRecommend(String recommend) {
		if (this.recommend!=recommend){
			String oldValue = this.recommend;
			this.recommend = recommend;
			this.triggerAttributeChangeListener("recommend", oldValue, this.recommend);
		}
	}

	public String getViewnum() {
		return viewnum;
	}

	public void setViewnum(String viewnum) {
		if (this.viewnum!=viewnum){
			String oldValue = this.viewnum;
			this.viewnum = viewnum;
			this.triggerAttributeChangeListener("viewnum", oldValue, this.viewnum);
		}
	}

	/** 金额 getter*/
	public String getMoney() {
		return money;
	}

	/** 金额 setter*/
	public void setMoney(String money) {
		if (this.money!=money){
			String oldValue = this.money;
			this.money = money;
			this.triggerAttributeChangeListener("money", oldValue, this.money);
		}
	}

	/** 资产链接 getter*/
	public String getAsseturl() {
		return asseturl;
	}

	/** 资产链接 setter*/
	public void setAsseturl(String asseturl) {
		if (this.asseturl!=asseturl){
			String oldValue = this.asseturl;
			this.asseturl = asseturl;
			this.triggerAttributeChangeListener("asseturl", oldValue, this.asseturl);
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
		// A null object yields false and leaves every field as it was.
		if(jsonobj==null)
			return result;
		try {
			Iterator<?> iterator = jsonobj.keys();
			while (iterator.hasNext()) {
				String name = iterator.next().toString();
				// JSON null values are skipped, so a reply with "phone": null keeps the phone
				// already held rather than clearing it.
				if(jsonobj.isNull(name)) 
					continue;
				Object value = jsonobj.get(name);
				if(value==null) 
					continue;
				// Because of the lower-casing, the key is matched as authcode even though the
				// getter and the request JSON use authCode; for example "AuthCode" becomes
				// "authcode" and is stored.
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "authcode"))
					this.authCode = value.toString();
				if(TextUtils.equals(name, "phone"))
					this.phone = value.toString();
				if(TextUtils.equals(name, "headimg"))
					this.headimg = value.toString();
				if(TextUtils.equals(name, "recommend"))
					this.recommend = value.toString();
				// Non-string values are kept as their text, so money 12.5 becomes "12.5" and a
				// nested object becomes its JSON string.
				if(TextUtils.equals(name, "viewnum"))
					this.viewnum = value.toString();
				if(TextUtils.equals(name, "money"))
					this.money = value.toString();
				if(TextUtils.equals(name, "asseturl"))
					this.asseturl = value.toString();
			}
			// This line is reached only after all keys were read; a JSONException from get leaves
			// earlier assignments in place and returns false.
			result = true;
		} catch (JSONException e) {
		}
		return result;
	}
}
