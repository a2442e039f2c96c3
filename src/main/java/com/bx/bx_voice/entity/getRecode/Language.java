/*
 * Represents one language group in the record list reply: a language name and the records under
 * it. parserJson(String) turns text into a JSONObject and passes it to parserJson(JSONObject).
 * That method reads languagename and expands the record array into Recordnfo objects, each parsing
 * its own element. GetRecordListService creates one of these per element of its language array and
 * calls parserJson(JSONObject) on it.
 */
package com.bx.bx_voice.entity.getRecode;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Language extends ServiceBaseEntity {
    /**
     * 语言名称
     */
    private String languagename;
    /**
     * Records for this language, in array order. The list starts empty and parsing only appends to
     * it.
     */
    private List<Recordnfo> record ;

    /**
     * Non-null defaults, so a group whose JSON lacks languagename or record still has an empty
     * name and an empty list.
     */
    public Language() {
        languagename = "";
        record = new ArrayList<Recordnfo>();
    }

    public String getLanguagename() {
        return languagename;
    }

    public void setLanguagename(String value) {
        // Reference comparison: a different String object with the same text still notifies the
        // listener.
        if (this.languagename != value) {
            String oldValue = this.languagename;
            this.languagename = value;
            triggerAttributeChangeListener("languagename", oldValue, this.languagename);
        }
    }

    public List<Recordnfo> getRecord() {
        return record;
    }

    public void setRecord(List<Recordnfo> value) {
        // The listener fires only when a different list instance is assigned, not when records are
        // added to the current one.
        if (this.record != value) {
            List<Recordnfo> oldValue = this.record;
            this.record = value;
            triggerAttributeChangeListener("record", oldValue, this.record);
        }
    }

    @Override
    public boolean parserJson(String strJson) {
        // Null or empty input returns false; malformed JSON is logged and returns false.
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
                    // Keys whose value is JSON null are skipped, leaving the defaults in place.
                    if (o.isNull(sKey))
                        continue;
                    Object sValue = o.get(sKey);
                    if (sValue == null)
                        continue;
                    // Keys are trimmed and lower-cased, so "LanguageName" matches languagename.
                    sKey = sKey.trim().toLowerCase();
                    if (TextUtils.equals(sKey, "languagename")) {
                        languagename = sValue.toString();
                        continue;
                    }
                    // Records are appended to the existing list; a record value that is not an
                    // array is ignored.
                    if (TextUtils.equals(sKey, "record")) {
                        if (sValue instanceof JSONArray) {
                            JSONArray itemJSONArray = (JSONArray) sValue;
                            int itemCount = itemJSONArray.length();
                            JSONObject joi;
                            Recordnfo citem;
                            for (int i = 0; i < itemCount; i++) {
                                // A non-object element throws JSONException, which ends parsing
                                // with a false result and keeps records already added.
                                joi = itemJSONArray.getJSONObject(i);
                                citem = new Recordnfo();
                                // The record's own parse result is not checked; each element is
                                // added even if it set no fields.
                                citem.parserJson(joi);
                                record.add(citem);
                            }
                            continue;
                        }
                    }




                }
                // True once every key has been visited.
                r = true;
            } catch (JSONException e) {
            }
        }
        return r;
    }

}
