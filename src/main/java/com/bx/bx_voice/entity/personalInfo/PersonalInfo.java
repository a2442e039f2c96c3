/*
 * Holds the user fields nested under results in the personal-info reply: remaining free uses,
 * avatar URL, phone number and a member flag. Only parserJson sets them, and any that are missing
 * keep 0 or an empty string.
 */
package com.bx.bx_voice.entity.personalInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息 SERVICE
 *
 */
public class PersonalInfo extends ServiceBaseEntity {

	/** 剩余免费次数 */
	private int viewnum = 0;

	/** 头像URL*/
	private String headimg = "";

	/** 手机号码*/
	private String phone = "";

	/** 会员标识 */
	private int flag = 0;

	/** 剩余免费次数 getter*/
	public int getViewnum() {
		return viewnum;
	}

	/** 头像URL getter*/
	public String getHeadimg() {
		return headimg;
	}

	/** 手机号码 getter*/
	public String getPhone() {
		return phone;
	}

	/** 会员标识 getter*/
	public int getFlag() {
		return flag;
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
				// Lower-casing lets "headImg" or "HEADIMG" fill headimg.
				name = name.trim().toLowerCase();
				// Numbers are read through their string form, so a JSON 5 and the string "5" both
				// become 5.
				if(TextUtils.equals(name, "viewnum"))
					this.viewnum = Integer.parseInt(value.toString());
				if(TextUtils.equals(name, "headimg"))
					this.headimg = value.toString();
				if(TextUtils.equals(name, "phone"))
					this.phone = value.toString();
				if(TextUtils.equals(name, "flag"))
					this.flag = Integer.parseInt(value.toString());
			}
			// Becomes true once all keys have been walked; unknown keys are ignored.
			result = true;
		} catch (JSONException e) {
		}
		return result;
	}
}
