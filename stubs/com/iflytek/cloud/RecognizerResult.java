/*
 * 讯飞语音识别结果（RecognizerResult）的替身，供本应用的测试与启动使用。
 * 只保存识别器 JSON 格式的结果文本。
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
