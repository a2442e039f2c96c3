/*
 * Holds the reply to the address-book request: status, message and viewnum, all as strings. The
 * constructor seeds a failure status and message, and these stay unless parserJson finds those
 * keys in the response. The string overload parses the text and delegates to the JSONObject
 * overload, which copies matching keys without regard to case.
 */
package com.bx.bx_voice.entity.infoRecord;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 通讯录信息 SERVICE
 *
 */
public class RecordInfoService extends ServiceBaseEntity {
	
	/** 已传送通讯录人数 */
	private String viewnum = "";

	public RecordInfoService(){
		// These defaults are what callers read if the response is empty, cannot be parsed or lacks
		// the keys.
		status = "4003002";
		message = "获取失败";
		viewnum = "";
	}

	
	/** 已传送通讯录人数  getter*/
	public String getViewnum() {
		return viewnum;
	}

	/** 已传送通讯录人数  setter*/
	public void setViewnum(String viewnum) {
		if (this.viewnum!=viewnum){
			String oldValue = this.viewnum;
			this.viewnum = viewnum;
			this.triggerAttributeChangeListener("viewnum", oldValue, this.viewnum);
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
				// Matching ignores case and surrounding spaces, and a numeric viewnum such as 12
				// is stored as the text "12".
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "status"))
					this.status = value.toString();
				if(TextUtils.equals(name, "message"))
					this.message = value.toString();
				if(TextUtils.equals(name, "viewnum"))
					this.viewnum = value.toString();
			}
			result = true;
		} catch (JSONException e) {

		}
		// A false result leaves the defaults, or any values copied before the exception, in place.
		return result;
	}

}
