/*
 * 讯飞语音错误（SpeechError）的替身，供本应用的测试与启动使用。
 * 错误描述就是异常信息。
 */
package com.iflytek.cloud;

/**
 * No error code is kept, unlike the SDK's SpeechError, which also provides getErrorCode().
 */
public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
