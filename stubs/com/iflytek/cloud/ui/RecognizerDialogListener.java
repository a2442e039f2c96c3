/*
 * 讯飞语音识别对话框回调（RecognizerDialogListener）的替身，供本应用的测试与启动使用。
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
