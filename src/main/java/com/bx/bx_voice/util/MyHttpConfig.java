/*
 * Holds the service base URL, the endpoints built on it, and the ad and translation IDs, all as
 * constants.
 */
package com.bx.bx_voice.util;

public class MyHttpConfig {
	
	/**
	 * Each endpoint below appends its action path here, so changing this moves all three.
	 */
	public final static String allUrl = "http://api.example/voice_service/";
	
	public static final String payUrl = allUrl+"payAction/service.do";
	
	public static final String infoUrl = allUrl+"userAction/service.do";
	
	public static final String markActionUrl = allUrl+"voiceAction/service.do";
	
	public static final String APPID = "YOUR_AD_APP_ID";
	
	//插屏广告ID
	public static final String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";
	
	//百度翻译开放平台的APP ID和密钥
	public static final String TRANSLATE_APPID = "YOUR_TRANSLATE_APPID";
	
	public static final String TRANSLATE_KEY = "YOUR_TRANSLATE_KEY";
}
