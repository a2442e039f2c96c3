/*
 * Holds the version-update reply: status, message, latest version, update notes and download
 * address. Each is copied from a matching key of the reply JSON, whatever its letter case.
 */
package com.bx.bx_voice.entity.update;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 版本更新 SERVICE
 *
 */
public class VersionUpdateServiceEntity extends ServiceBaseEntity {

	/** 最新版本号 */
	private String version = "";

	/** 更新内容 */
	private String content = "";

	/** 下载地址 */
	private String downloadUrl = "";

	public VersionUpdateServiceEntity(){
		// The defaults mark a failed fetch with empty version data, so a reply missing keys still
		// yields non-null strings.
		status = "4003003";
		message = "获取失败";
		version = "";
		content = "";
		downloadUrl = "";
	}

	/** 最新版本号  getter*/
	public String getVersion() {
		return version;
	}

	/** 更新内容  getter*/
	public String getContent() {
		return content;
	}

	/** 下载地址  getter*/
	public String getDownloadUrl() {
		return downloadUrl;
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
				// A JSON null value leaves the field at its default.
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
				if(TextUtils.equals(name, "version"))
					this.version = value.toString();
				if(TextUtils.equals(name, "content"))
					this.content = value.toString();
				// The key is compared after lower-casing, so "downloadUrl" in the reply matches
				// here.
				if(TextUtils.equals(name, "downloadurl"))
					this.downloadUrl = value.toString();
			}
			// True whenever the object could be walked, even if none of the keys was present.
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
