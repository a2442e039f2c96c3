/*
 * Builds the request for fetching records one page at a time. An authorization code and a page
 * number are put into a JSON object with the action code and serialized. The text is encoded with
 * BxDes when that is enabled and sent as the single HTTP parameter bxjson. getHttpParams depends
 * on getJsonString, which depends on getJson. parserJson reads the same three fields back,
 * matching keys case-insensitively.
 */
package com.bx.bx_voice.entity.getRecode;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取记录请求参数
 * @ClassName: GetRecordListClient
 */
public class GetRecordListClient extends ClientBaseEntity {
    /**
     * 用户授权
     */
    private String authCode;
    /**
     * Page number to request. It starts at 1 and is sent as a JSON number.
     */
    private int pages;
    /**
     * Sets the action code and defaults, so an untouched client asks for page 1 with an empty
     * authCode.
     */
    public GetRecordListClient() {
        action = "1003004";
        authCode = "";
        pages = 1;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String value) {
        // Reference comparison: assigning a different String object with the same text still
        // notifies the listener.
        if (this.authCode != value) {
            String oldValue = this.authCode;
            this.authCode = value;
            triggerAttributeChangeListener("authCode", oldValue, this.authCode);
        }
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int value) {
        // Primitive comparison, so the listener fires only when the page number really changes.
        // For example, calling setPages(2) twice notifies once.
        if (this.pages != value) {
            int oldValue = this.pages;
            this.pages = value;
            triggerAttributeChangeListener("pages", oldValue, this.pages);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        String itemString = getJsonString();
        HttpParams r = null;
        // getJsonString returns an empty string when getJson fails. In that case no parameters are
        // produced and null is returned.
        if (TextUtils.isEmpty(itemString)) {

        } else {
            String params = null;
            try {
                // Encodes the JSON text only when BxDes is enabled; otherwise the plain JSON is
                // sent under the same key.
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
            // pages is written as an int. Asking for page 2, for example, yields action, authCode
            // and "pages":2.
            r.put("pages",pages);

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
        // Null or empty input returns false without parsing; malformed JSON is logged and returns
        // false.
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
                    // Keys are trimmed and lower-cased, so "AuthCode" and "PAGES" match.
                    sKey = sKey.trim().toLowerCase();
                    if (TextUtils.equals(sKey, "action")) {
                        action = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "authcode")) {
                        authCode = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "pages")) {
                        // Converts through the value's text, so both 3 and "3" in the JSON set
                        // pages to 3.
                        pages = Integer.parseInt(sValue.toString());
                        continue;
                    }


                }
                // True once every key has been visited; a JSONException along the way leaves r
                // false.
                r = true;
            } catch (JSONException e) {
            }
        }
        return r;
    }
}
