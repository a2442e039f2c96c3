/*
 * Parses the server's reply to the record list request into a status, a message and a list of
 * Language groups. parserJson(String) parses the text and delegates to parserJson(JSONObject),
 * which walks the keys case-insensitively. For a language array, it creates one Language per
 * element and lets that Language parse the element, which in turn builds its own records. Status
 * and message start as failure values and are replaced only by values present in the reply.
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

/**
 * 获取记录返回参数
 * @ClassName: GetRecordListService
 */
public class GetRecordListService extends ServiceBaseEntity {
    /**
     * Language groups in reply order. The list starts empty and is filled by parserJson.
     */
    private List<Language> language;


    /**
     * Defaults describe a failure, so an empty or unparsable reply still reads as failed with no
     * groups.
     */
    public GetRecordListService() {
        status = "4003004";
        message = "获取失败";
        language  =  new ArrayList<Language>();
    }

    public List<Language> getLanguage() {
        return language;
    }

    public void setLanguage(List<Language> value) {
        // Reference comparison: the listener fires only when a different list instance is
        // assigned.
        if (this.language != value) {
            List<Language> oldValue = this.language;
            this.language = value;
            triggerAttributeChangeListener("language", oldValue, this.language);
        }
    }

    @Override
    public boolean parserJson(String strJson) {
        // Null or empty input returns false; a parse error is logged and returns false.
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
                    if (o.isNull(sKey))
                        continue;
                    Object sValue = o.get(sKey);
                    if (sValue == null)
                        continue;
                    // Keys are trimmed and lower-cased, so "Language" or "STATUS" match.
                    sKey = sKey.trim().toLowerCase();
                    if (TextUtils.equals(sKey, "status")) {
                        status = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "message")) {
                        message = sValue.toString();
                        continue;
                    }
                    // Groups are appended to the current list, so parsing a second reply into the
                    // same object adds to the first. A language value that is not an array is
                    // ignored.
                    if (TextUtils.equals(sKey, "language")) {
                        if (sValue instanceof JSONArray) {
                            JSONArray itemJSONArray = (JSONArray) sValue;
                            int itemCount = itemJSONArray.length();
                            JSONObject joi;
                            Language citem;
                            for (int i = 0; i < itemCount; i++) {
                                // getJSONObject throws JSONException if an element is not an
                                // object. That ends the loop and makes parserJson return false,
                                // while groups already added remain.
                                joi = itemJSONArray.getJSONObject(i);
                                citem = new Language();
                                // The child's own result is not checked, so a group that fails
                                // partway is still added with whatever fields it read.
                                citem.parserJson(joi);
                                language.add(citem);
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
