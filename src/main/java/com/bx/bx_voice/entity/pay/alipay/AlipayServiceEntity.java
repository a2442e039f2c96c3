/*
 * Holds the parsed reply of the alipay payment call: status, message, the alipay order info string
 * in results and the order id. parserJson accepts a string or a JSONObject and copies any matching
 * keys, matching them without regard to letter case.
 */
package com.bx.bx_voice.entity.pay.alipay;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 支付宝支付 SERVICE
 *
 */
public class AlipayServiceEntity extends ServiceBaseEntity {

	/** 支付宝订单信息 */
	private String results = "";

	/** 订单号 */
	private String orderid = "";

	public AlipayServiceEntity(){
		// Status and message start at failure values, so a reply that lacks them still reads as a
		// failed payment.
		status = "4002001";
		message = "支付失败";
		results = "";
		orderid = "";
	}

	/** 支付宝订单信息  getter*/
	public String getResults() {
		return results;
	}

	/** 订单号  getter*/
	public String getOrderid() {
		return orderid;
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
				if(TextUtils.equals(name, "results"))
					this.results = value.toString();
				if(TextUtils.equals(name, "orderid"))
					this.orderid = value.toString();
			}
			// Returns true even when no known key appears, which leaves the failure defaults in
			// place.
			result = true;
		} catch (JSONException e) {

		}
		return result;
	}

}
