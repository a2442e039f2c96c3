/*
 * Holds the resultStatus and result values read from a payment SDK's raw result map; a null map or
 * a missing key leaves the field null.
 */
package com.bx.bx_voice.wxapi;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    /** 结果码，9000 为支付成功 */
    private String resultStatus;
    /** 支付结果内容 */
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
