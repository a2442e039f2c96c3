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

	/** 最新版本号  setter*/
	public void setVersion(String version) {
		if (this.version!=version){
			String oldValue = this.version;
			this.version = version;
			this.triggerAttributeChangeListener("version", oldValue, this.version);
		}
	}

	/** 更新内容  getter*/
	public String getContent() {
		return content;
	}

	/** 更新内容  setter*/
	public void setContent(String content) {
		if (this.content!=content){
			String oldValue = this.content;
			this.content = content;
			this.triggerAttributeChangeListener("content", oldValue, this.content);
		}
	}

	/** 下载地址  getter*/
	public String getDownloadUrl() {
		return downloadUrl;
	}

	/** 下载地址  setter*/
	public void setDownloadUrl(String downloadUrl) {
		if (this.downloadUrl!=downloadUrl){
			String oldValue = this.downloadUrl;
			this.downloadUrl = downloadUrl;
			this.triggerAttributeChangeListener("downloadUrl", oldValue, this.downloadUrl);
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
				name = name.trim().toLowerCase();
				if(TextUtils.equals(name, "status"))
					this.status = value.toString();
				if(TextUtils.equals(name, "message"))
					this.message = value.toString();
				if(TextUtils.equals(name, "version"))
					this.version = value.toString();
				if(TextUtils.equals(name, "content"))
					this.content = value.toString();
				if(TextUtils.equals(name, "downloadurl"))
					this.downloadUrl = value.toString();
			}
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
