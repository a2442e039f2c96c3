/*
 * Sends text to the translation service at TRANSLATE_URL as a signed form POST through the shared
 * MyBxHttp client, then reduces the reply to one of the caller's two callbacks. Each request
 * carries a fresh random salt and an MD5 sign. An error_code in the reply, an unparsable body or a
 * transport failure ends in onFailure; a trans_result array ends in onSuccess.
 */
package com.bx.bx_voice.util;

import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Random;

/**
 * 百度通用翻译接口
 */
public class RequestUtils {
    private static final String TRANSLATE_URL = "http://api.fanyi.baidu.com/api/trans/vip/translate";

    /**
     * 把 text 从 from 译成 to：成功时回调译文（多段以换行连接），出错时回调错误码和信息
     */
    public void translate(String text, String from, String to, final HttpCallBack callBack) throws Exception {
        // nextInt(Integer.MAX_VALUE) is never negative, so the salt string never has a minus sign.
        String salt = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
        HttpParams params = new HttpParams();
        params.put("q", text);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", MyHttpConfig.TRANSLATE_APPID);
        params.put("salt", salt);
        // Order is app id, text, salt, key, with no separators; the salt signed here must be the
        // same one sent in the salt field.
        params.put("sign", md5(MyHttpConfig.TRANSLATE_APPID + text + salt + MyHttpConfig.TRANSLATE_KEY));
        MyBxHttp.getBXhttp().post(TRANSLATE_URL, params, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                String dst = null;
                // -1 is left as the error number when the body cannot be parsed, the same value
                // HttpCallBack documents for a failed connection.
                int errorNo = -1;
                String errorMsg = "";
                try {
                    JSONObject json = new JSONObject(t);
                    if (json.has("error_code")) {
                        // error_code is read as a string and then parsed, so a non-numeric value
                        // falls into the NumberFormatException branch.
                        errorNo = Integer.parseInt(json.getString("error_code"));
                        errorMsg = json.optString("error_msg");
                    } else {
                        JSONArray results = json.getJSONArray("trans_result");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < results.length(); i++) {
                            // The newline goes only between segments: segments "a" and "b" give
                            // "a\nb".
                            if (i > 0) {
                                sb.append("\n");
                            }
                            sb.append(results.getJSONObject(i).getString("dst"));
                        }
                        dst = sb.toString();
                    }
                } catch (JSONException | NumberFormatException e) {
                    errorMsg = "翻译结果无法解析：" + t;
                }
                // dst stays null on every error path, so it alone decides which callback runs.
                if (dst != null) {
                    callBack.onSuccess(dst);
                } else {
                    callBack.onFailure(errorNo, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                callBack.onFailure(errorNo, strMsg);
            }
        });
    }

    /** 签名：MD5，小写十六进制 */
    private static String md5(String s) throws Exception {
        byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff maps the signed byte to 0..255 so that %02x prints exactly two digits, e.g.
            // -1 becomes ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
