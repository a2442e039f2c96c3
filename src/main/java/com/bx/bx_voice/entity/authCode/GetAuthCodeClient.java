/*
 * Builds the request asking for an auth code for a phone number. getJson puts the action code, the
 * integer flag and the phone into JSON, getJsonString serialises it, and getHttpParams sends that
 * text, encoded by BxDes when enabled, under "bxjson". parserJson loads the same three keys back
 * from JSON text. flag starts at 1 and phone at "", so a request built without calling the setters
 * still carries both.
 */
package com.bx.bx_voice.entity.authCode;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取authCode
 */
public class GetAuthCodeClient extends ClientBaseEntity {
    /**
     * Unlike the string fields, flag is compared by value in setFlag, so setting the same number
     * again fires no listener.
     */
    private int flag = 1;
    /**
     * 手机号码
     */
    private String phone = "";

    /**
     * 获取authCode
     */
    public GetAuthCodeClient() {
        action = "1001003";
    }

    /**
     * 获取flag
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 设置flag
     */
    public void setFlag(int flag) {
        if (this.flag != flag) {
            int oldFlag = this.flag;
            this.flag = flag;
            triggerAttributeChangeListener("flag", oldFlag,
                    this.flag);
        }
    }

    /**
     * 获取手机号码
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置手机号码
     */
    public void setPhone(String phone) {
        if (this.phone != phone) {
            String oldPhone = this.phone;
            this.phone = phone;
            triggerAttributeChangeListener("phone", oldPhone,
                    this.phone);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        String jsonString = getJsonString();
        // Empty JSON text means getJson failed; the request then has no parameters and null is
        // returned.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            String des = null;
            try {
                if (BxDes.getSingleton().isEnable()) {
                    des = BxDes.getSingleton().encode(jsonString);
                } else {
                    des = jsonString;
                }

            } catch (Exception e) {
                // An encoding failure is only printed, leaving des null for the bxjson entry.
                e.printStackTrace();
            }
            HttpParams params = new HttpParams();
            params.put("bxjson", des);
            return params;
        }
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            return json == null ? "" : json.toString();

        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public JSONObject getJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("action", action);
            // Stored as a JSON number, so flag 1 is written as 1, not "1".
            object.put("flag", flag);
            object.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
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
                            // Trimmed, lower-cased keys are matched, so "Phone" fills phone; JSON
                            // null values are skipped.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "action")) {
                                action = value.toString();
                            }
                            if (TextUtils.equals(key, "flag")) {
                                // The value is parsed from its text form, so a numeric 2 and the
                                // string "2" both set flag to 2.
                                flag=Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "phone")) {
                                phone = value.toString();
                            }
                        }
                    }
                }
                // True once every key is visited, even when none matched.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
