/*
 * Holds the server reply to an add-record request: parserJson reads status, message and viewnum
 * from the response JSON into fields that callers then read through the getters. Status and
 * message start at preset values and are replaced only when the response carries those keys.
 */
package com.bx.bx_voice.entity.addrecord;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加日志
 */
public class AddRecordInfoService extends ServiceBaseEntity {
    /**
     * 返回记录ID
     */
    private String viewnum = "";

    /**
     * 添加日志
     */
    public AddRecordInfoService() {
        super();
        // These defaults stay when the response lacks status or message, so such a reply keeps the
        // failure message set here.
        status = "4003001";
        message ="添加失败";
    }

    /**
     * 获取返回记录ID
     */
    public String getViewnum() {
        return viewnum;
    }

    /**
     * 设置返回记录ID
     */
    public void setViewnum(String viewnum) {
        if (this.viewnum != viewnum) {
            String oldViewnum = this.viewnum;
            this.viewnum = viewnum;
            triggerAttributeChangeListener("viewnum", oldViewnum,
                    this.viewnum);
        }
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null, empty or malformed text returns false and changes nothing.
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
                            // Keys are matched after trimming and lower-casing, so "ViewNum" also
                            // fills viewnum; JSON null values are skipped and other keys ignored.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "status")) {
                                status = value.toString();
                            }
                            if (TextUtils.equals(key, "message")) {
                                message = value.toString();
                            }
                            if (TextUtils.equals(key, "viewnum")) {
                                viewnum = value.toString();
                            }
                        }
                    }
                }
                // True whenever the object was walked, even if none of the three keys appeared.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
