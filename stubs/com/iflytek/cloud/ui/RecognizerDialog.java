/*
 * 讯飞语音识别对话框（RecognizerDialog）的替身，供本应用的测试与启动使用。
 * 没有麦克风也不连云端：show() "听到"的是测试或运行事先用 hear(text) 给出的文字（用一次即清空），
 * 在主线程上按识别器的 JSON 格式回调 onResult（按空格分词），再回调一个空的最后结果；
 * 没有可听的文字时回调 onError（没有听到声音）。不显示任何界面，识别参数不起作用。
 */
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONObject;

public class RecognizerDialog {
    // 下一次 show() 听到的文字
    private static String heard;

    private RecognizerDialogListener listener;

    /** 第二个参数对应初始化回调，本应用传 null */
    public RecognizerDialog(Context context, Object initListener) {
    }

    /** 测试用：设定下一次 show() 听到的文字 */
    public static synchronized void hear(String text) {
        heard = text;
    }

    private static synchronized String takeHeard() {
        String text = heard;
        heard = null;
        return text;
    }

    /** 识别参数（语言、口音）：替身不使用 */
    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        // takeHeard() clears the text before the listener is checked, so a show() with no listener
        // still uses up the text given to hear().
        final String text = takeHeard();
        final RecognizerDialogListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (text == null || text.trim().isEmpty()) {
                    l.onError(new SpeechError("没有听到声音"));
                    return;
                }
                StringBuilder ws = new StringBuilder();
                for (String word : text.trim().split(" +")) {
                    if (ws.length() > 0) {
                        ws.append(',');
                    }
                    ws.append("{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":").append(JSONObject.quote(word)).append("}]}");
                }
                l.onResult(new RecognizerResult("{\"sn\":1,\"ls\":false,\"ws\":[" + ws + "]}"), false);
                l.onResult(new RecognizerResult("{\"sn\":2,\"ls\":true,\"ws\":[]}"), true);
            }
        });
    }
}
