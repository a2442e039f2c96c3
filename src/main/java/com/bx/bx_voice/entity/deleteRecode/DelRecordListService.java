/*
 * Holds the server's reply to the delete request as a status and a message. Both start as failure
 * values and stay that way unless the reply JSON supplies its own values. parserJson(String)
 * parses the text and hands the object to parserJson(JSONObject), which matches keys
 * case-insensitively and ignores any others.
 */
package com.bx.bx_voice.entity.deleteRecode;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除返回参数
 * @ClassName: DelRecordListService
 */
public class DelRecordListService extends ServiceBaseEntity {

    /**
     * Defaults describe a failure, so a null, empty or unparsable reply still reads as failed.
     */
    public DelRecordListService() {
        status = "4003005";
        message = "删除失败";
    }
    @Override
    public boolean parserJson(String strJson) {
        // Null or empty input returns false, and a parse error is logged and returns false,
        // leaving status and message untouched.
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
                    // Keys whose value is JSON null are skipped, so a null status keeps the
                    // default failure status.
                    if (o.isNull(sKey))
                        continue;
                    Object sValue = o.get(sKey);
                    if (sValue == null)
                        continue;
                    // Lower-casing lets keys such as "Status" or "MESSAGE" match.
                    sKey = sKey.trim().toLowerCase();
                    if (TextUtils.equals(sKey, "status")) {
                        status = sValue.toString();
                        continue;
                    }
                    if (TextUtils.equals(sKey, "message")) {
                        message = sValue.toString();
                        continue;
                    }
                }
                // True once every key has been visited; a JSONException partway through leaves r
                // false.
                r = true;
            } catch (JSONException e) {
            }
        }
        return r;
    }
}
