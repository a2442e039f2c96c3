/*
 * Builds BxHttp clients with a fixed cache time and reads the device's Wi-Fi IPv4 address as
 * dotted text, which getLocalIpAddress gets by passing the raw int through int2ip.
 */
package com.bx.bx_voice.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.bx.frame.BxHttp;
import com.bx.frame.http.HttpConfig;

public class MyBxHttp {
	private static int cache=0;
	
	Handler handler = new Handler();

	public static BxHttp getBXhttp(){
		HttpConfig config = new HttpConfig();
		config.cacheTime=cache;
		return new BxHttp(config);
	}
	
	
	/**
	 * Takes the lowest byte as the first octet, so 0x0101A8C0 gives 192.168.1.1.
	 */
	public static String int2ip(int ipInt) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(ipInt & 0xFF).append(".");
	    sb.append((ipInt >> 8) & 0xFF).append(".");
	    sb.append((ipInt >> 16) & 0xFF).append(".");
	    sb.append((ipInt >> 24) & 0xFF);
	    return sb.toString();

	}
	
	public static String getLocalIpAddress(Context context){
		// Any exception, such as a null Wi-Fi service, leaves this empty string as the result.
		String ipString="";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ip = wifiInfo.getIpAddress();  
			ipString = int2ip(ip);
		} catch (Exception e) {
		}
    		    	
         return ipString;
	}

}
