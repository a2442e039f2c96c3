/*
 * 讯飞语音错误（SpeechError）的替身，供本应用的测试与启动使用。
 * 只保存错误描述。
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final String description;

    public SpeechError(String description) {
        super(description);
        this.description = description;
    }

    public String getErrorDescription() {
        return description;
    }
}
