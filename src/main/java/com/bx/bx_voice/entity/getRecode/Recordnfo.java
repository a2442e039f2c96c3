/*
 * Holds one record from the record list reply: its id, original text, translated text and a code,
 * all as strings. Language creates one per element of its record array and calls
 * parserJson(JSONObject) on it. parserJson(String) parses text first and then delegates to that
 * method. Every field starts as an empty string and keeps that value unless the reply supplies a
 * non-null value for its key.
 */
package com.bx.bx_voice.entity.getRecode;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表所返回参数
 * @ClassName: Recordnfo
 */
public class Recordnfo extends ServiceBaseEntity {
    /**
     * 识别id
     */
    private String recordid;
    /**
     * 原文
     */
    private String original;
    /**
     * 译文
     */
    private String translation;
    /**
     * 对应code
     */
    private String code;

    /**
     * Empty defaults mean the getters return "" rather than null for keys missing from the JSON.
     */
    public Recordnfo() {
        recordid = "";
        original = "";
        translation = "";
        code = "";
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String value) {
        // Compares by reference, so assigning a different String object with the same text still
        // notifies the listener; the same holds for the other setters.
        if (this.recordid != value) {
            String oldValue = this.recordid;
            this.recordid = value;
            triggerAttributeChangeListener("recordid", oldValue, this.recordid);
        }
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String value) {
        if (this.original != value) {
            String oldValue = this.original;
            this.original = value;
            triggerAttributeChangeListener("original", oldValue, this.original);
        }
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String value) {
        if (this.translation != value) {
            String oldValue = this.translation;
            this.translation = value;
            triggerAttributeChangeListener("translation", oldValue, this.translation);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        if (this.code != value) {
            String oldValue = this.code;
            this.code = value;
            triggerAttributeChangeListener("code", oldValue, this.code);
        }
    }

    @Override
    public boolean parserJson(String strJson) {
        // Null or empty input returns false without parsing; text that is not a JSON object is
        // logged and returns false.
        boolean r = false;
        if (!TextUtils.isEmpty(strJson)) {
            try {
                JSONObject o = new JSONObject(strJson);
                r = parserJson(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return r;
    }

    @Override
    public boolean parserJson(JSONObject o) {
        boolean r = false;
        if (o == null) {

        } else {
            try {
                Iterator<?> keys;
                keys = o.keys();
                while (keys.hasNext()) {
                    String sKey = keys.next().toString();
                    // Keys whose value is JSON null are skipped, so that field keeps its current
                    // value.
                    if (o.isNull(sKey))
                        continue;
                    Object sValue = o.get(sKey);
                    if (sValue == null)
                        continue;
                    // Keys are trimmed and lower-cased, so "RecordId" and " recordid" both match.
                    // Keys not listed below are ignored.
                    sKey = sKey.trim().toLowerCase();
                    if (TextUtils.equals(sKey, "recordid")) {
                        // Values are converted with toString, so a numeric id such as 12 is stored
                        // as "12". The same conversion applies to the other three fields.
                        recordid = sValue.toString();
                        continue;
                    }

                    if (TextUtils.equals(sKey, "original")) {
                        original = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "translation")) {
                        translation = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "code")) {
                        code = sValue.toString();
                        continue;
                    }



                }
                // True once every key has been visited; a JSONException from a value lookup leaves
                // r false, though fields read before it keep their new values.
                r = true;
            } catch (JSONException e) {
            }
        }
        return r;
    }

}
