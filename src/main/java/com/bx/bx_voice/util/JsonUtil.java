/*
 * Turns a speech dictation result into plain text by joining the first candidate word of each
 * segment; malformed JSON or any missing key yields an empty string.
 */
package com.bx.bx_voice.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * 解析语音听写结果 {"ws":[{"cw":[{"w":"..."}]}]}：依次拼接每个 ws 的第一个候选词，解析失败返回 ""
     */
    public static String parseVoice(String json) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONArray ws = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                sb.append(ws.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // Any text gathered before the failure is dropped, not returned.
            return "";
        }
        return sb.toString();
    }
}
