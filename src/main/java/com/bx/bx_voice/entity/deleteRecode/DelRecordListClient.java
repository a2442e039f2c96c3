/*
 * Builds the request body for deleting records. It holds an authorization code and a list of
 * record ids (marktid) and puts them into a JSON object together with the action code.
 * getHttpParams calls getJsonString, which calls getJson, so the three must agree on the field
 * names. The serialized JSON is encoded with BxDes when that is enabled and sent as the single
 * HTTP parameter bxjson. parserJson reads the same three fields back from a JSON string or object,
 * matching keys case-insensitively.
 */
package com.bx.bx_voice.entity.deleteRecode;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除记录请求参数
 * @ClassName: DelRecordListClient
 */
public class DelRecordListClient extends ClientBaseEntity {
    /**
     * 用户授权
     */
    private String authCode;
    /**
     * Record ids to delete. The list starts empty and is sent as a JSON array, so an untouched
     * client still sends an empty marktid array.
     */
    private List<String> marktid;


    /**
     * Sets the action code for this request and gives both fields non-null defaults, so getJson
     * has values to write from the start.
     */
    public DelRecordListClient() {
        action = "1003005";
        authCode = "";
        marktid = new ArrayList<String>();

    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String value) {
        // Compares by reference, so the attribute-change listener fires whenever a different
        // String object is assigned, even one with the same text.
        if (this.authCode != value) {
            String oldValue = this.authCode;
            this.authCode = value;
            triggerAttributeChangeListener("authCode", oldValue, this.authCode);
        }
    }

    public List<String> getMarktid() {
        return marktid;
    }

    public void setMarktid(List<String> value) {
        // Swaps the list object itself. The listener is told only when a different list instance
        // is set, not when items are added to the current one.
        if (this.marktid != value) {
            List<String> oldValue = this.marktid;
            this.marktid = value;
            triggerAttributeChangeListener("marktid", oldValue, this.marktid);
        }
    }


    @Override
    public HttpParams getHttpParams() {
        String itemString = getJsonString();
        HttpParams r = null;
        // An empty string here means getJson produced nothing, so no parameters are built and null
        // is returned.
        if (TextUtils.isEmpty(itemString)) {

        } else {
            String params = null;
            try {
                // When BxDes is enabled, the JSON text is encoded before sending. Otherwise it
                // goes out as plain JSON under the same key.
                if (BxDes.getSingleton().isEnable())
                    params = BxDes.getSingleton().encode(itemString);
                else
                    params = itemString;
            } catch (Exception e) {
                e.printStackTrace();
            }
            r = new HttpParams();
            r.put("bxjson", params);
        }
        return r;
    }

    @Override
    public String getJsonString() {
        // Falls back to an empty string when getJson returns null or anything throws.
        // getHttpParams relies on that empty value to skip building parameters.
        String r = "";
        try {
            JSONObject o = getJson();
            if (o == null)
                r = "";
            else
                r = o.toString();
        } catch (Exception e) {

        }
        return r;
    }

    @Override
    public JSONObject getJson() {
        JSONObject r = null;
        try {
            r = new JSONObject();
            r.put("action",action);
            r.put("authCode",authCode);
            // Wraps the id list in a JSONArray. For example, with marktid holding "a" and "b", the
            // object carries action, authCode and "marktid":["a","b"].
            r.put("marktid",new JSONArray(marktid));

        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null on failure, which getJsonString turns into an empty string.
            r = null;
        }
        return r;
    }

    @Override
    public boolean parserJson(String strJson) {
        boolean r = false;
        // Null or empty input returns false without parsing. Text that is not a JSON object is
        // logged and also returns false.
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
                    // Keys whose value is JSON null are skipped, so the current field value stays
                    // in place.
                    if (o.isNull(sKey))
                        continue;
                    Object sValue = o.get(sKey);
                    if (sValue == null)
                        continue;
                    // Keys are trimmed and lower-cased, so "AuthCode" and " authcode " both set
                    // authCode.
                    sKey = sKey.trim().toLowerCase();
                    if (TextUtils.equals(sKey, "action")) {
                        action = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "authcode")) {
                        authCode = sValue.toString();
                        continue;
                    }
                    // Ids from the array are appended to the existing list rather than replacing
                    // it. A marktid value that is not an array is ignored.
                    if (TextUtils.equals(sKey, "marktid")) {
                        if (sValue instanceof JSONArray) {
                            JSONArray itemJSONArray = (JSONArray) sValue;
                            for (int i = 0; i < itemJSONArray.length(); i++) {
                                marktid.add(itemJSONArray.getString(i));
                            }
                            continue;
                        }
                    }


                }
                // Reached only after every key has been visited. A JSONException partway through
                // leaves r false, though fields read before it keep their new values.
                r = true;
            } catch (JSONException e) {
            }
        }
        return r;
    }
}
