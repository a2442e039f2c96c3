/*
 * Builds the request for adding a record. The setters fill authCode, name, code, original and
 * translation; getJson puts them beside the action code into a JSON object, getJsonString turns
 * that into text, and getHttpParams wraps the text, encoded by the BxDes singleton when it is
 * enabled, as the single parameter "bxjson". The parserJson pair runs the other way, loading the
 * same keys from JSON text back into the fields. Every field starts as an empty string, so a field
 * never set is sent as "" rather than left out.
 */
package com.bx.bx_voice.entity.addrecord;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加记录
 */
public class AddRecordInfoClient extends ClientBaseEntity {
    /**
     * authCode
     */
    private String authCode = "";

    /**
     * 录音标量名
     */
    private String name = "";
    private String code = "";
    /**
     * 原始语言
     */
    private String original = "";
    /**
     * 翻译语言
     */
    private String translation = "";

    /**
     * 添加记录
     */
    public AddRecordInfoClient() {
        // The action code is set at construction and written first by getJson; parserJson can
        // overwrite it from an incoming "action" key.
        action = "1003001";
    }

    /**
     * 获取authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * 设置authCode
     */
    public void setAuthCode(String authCode) {
        // Reports the key name with the old and new values to the inherited attribute-change
        // listener only when the new value is a different reference from the stored one; passing
        // the same String object does nothing.
        if (this.authCode != authCode) {
            String oldAuthCode = this.authCode;
            this.authCode = authCode;
            triggerAttributeChangeListener("authCode", oldAuthCode,
                    this.authCode);
        }
    }

    /**
     * 获取getName
     */
    public String getName() {
        return name;
    }

    /**
     * 设置getName
     */
    public void setName(String name) {
        if (this.name != name) {
            String oldName = this.name;
            this.name = name;
            triggerAttributeChangeListener("name", oldName,
                    this.name);
        }
    }

    /**
     * 获取getCode
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置getCode
     */
    public void setCode(String code) {
        if (this.code != code) {
            String oldCode = this.code;
            this.code = code;
            triggerAttributeChangeListener("code", oldCode,
                    this.code);
        }
    }

    /**
     * 获取getOriginal
     */
    public String getOriginal() {
        return original;
    }

    /**
     * 设置getOriginal
     */
    public void setOriginal(String original) {
        if (this.original != original) {
            String oldOriginal = this.original;
            this.original = original;
            triggerAttributeChangeListener("original", oldOriginal,
                    this.original);
        }
    }

    /**
     * 获取getTranslation
     */
    public String getTranslation() {
        return translation;
    }

    /**
     * 设置getTranslation
     */
    public void setTranslation(String translation) {
        if (this.translation != translation) {
            String oldTranslation = this.translation;
            this.translation = translation;
            triggerAttributeChangeListener("translation", oldTranslation,
                    this.translation);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        String jsonString = getJsonString();
        // An empty string here means getJson failed, so no parameters are produced and the caller
        // gets null.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            String des = null;
            try {
                // If the check or the encoding throws, the exception is printed and des is still
                // null, and that null is what is put under bxjson.
                if (BxDes.getSingleton().isEnable()) {
                    des = BxDes.getSingleton().encode(jsonString);
                } else {
                    des = jsonString;
                }

            } catch (Exception e) {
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
            // Maps a null object, or any exception while building or serialising it, to an empty
            // string, which getHttpParams treats as nothing to send.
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
            object.put("authCode", authCode);
            object.put("name", name);
            object.put("code", code);
            object.put("original", original);
            object.put("translation", translation);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning null instead of a partly filled object lets getJsonString and
            // getHttpParams detect the failure.
            object = null;
        }
        return object;
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null, empty or malformed text yields false and leaves the fields unchanged.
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
                    // isNull is true for JSON null values, so a null in the input leaves the
                    // field's current value in place.
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Keys are trimmed and lower-cased before matching, which is why the
                            // authCode field is matched against "authcode"; " AuthCode " also sets
                            // it. Non-string values are stored via toString, so a number 12
                            // becomes "12".
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "action")) {
                                action = value.toString();
                            }
                            if (TextUtils.equals(key, "authcode")) {
                                authCode = value.toString();
                            }
                            if (TextUtils.equals(key, "name")) {
                                name = value.toString();
                            }
                            if (TextUtils.equals(key, "code")) {
                                code = value.toString();
                            }
                            if (TextUtils.equals(key, "original")) {
                                original = value.toString();
                            }
                            if (TextUtils.equals(key, "translation")) {
                                translation = value.toString();
                            }
                        }
                    }
                }
                // Reached after all keys are visited, so an empty object, or one with no
                // recognised keys, still returns true.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
