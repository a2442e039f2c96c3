/*
 * Holds the server reply to an auth-code request: parserJson copies status, message and results
 * from the response JSON into fields read through the getters. Status and message are preset in
 * the constructor and change only when the response supplies them.
 */
package com.bx.bx_voice.entity.authCode;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码
 */
public class GetAuthCodeService extends ServiceBaseEntity {
    /**
     * 返回authCode
     */
    private String results = "";

    /**
     * 发送验证码
     */
    public GetAuthCodeService() {
        super();
        // If the reply has no status or message keys, these preset values remain, so it reads with
        // the failure message set here.
        status = "4001003";
        message = "获取失败";
    }

    /**
     * 获取返回authCode
     */
    public String getResults() {
        return results;
    }

    /**
     * 设置返回authCode
     */
    public void setResults(String results) {
        // The listener fires only when the argument is a different String reference from the
        // current value.
        if (this.results != results) {
            String oldResults = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", oldResults,
                    this.results);
        }
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null, empty or malformed text returns false without touching any field.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                result = parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (json != null) {
            try {
                Iterator<?> keys = json.keys();
                String key = null;
                while (keys.hasNext()) {
                    key = keys.next().toString();
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // After trimming and lower-casing, "Results" or " results " also
                            // match; values are stored via toString, so a nested object is kept as
                            // its JSON text.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "status")) {
                                status = value.toString();
                            }
                            if (TextUtils.equals(key, "message")) {
                                message = value.toString();
                            }
                            if (TextUtils.equals(key, "results")) {
                                results = value.toString();
                            }
                        }
                    }
                }
                // Reached even when no known key appeared, so true means only that the JSON object
                // was read.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
