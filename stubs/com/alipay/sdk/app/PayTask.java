/*
 * 支付宝 SDK（PayTask）的替身，供本应用的测试与启动使用。
 * 不连接支付宝，不弹出任何界面：默认回答"用户取消"（resultStatus 6001）；
 * 只有测试自己调用 letNextPaymentThrough() 之后，下一次 payV2 才回答支付成功（9000），仅一次。
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    // 下一次支付是否成功（一次性）
    private static boolean nextPaid;

    /**
     * The activity is ignored, whereas the Alipay SDK uses it to show its pay screen.
     */
    public PayTask(Activity activity) {
    }

    /** 测试用：让下一次 payV2 支付成功 */
    public static synchronized void letNextPaymentThrough() {
        nextPaid = true;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** 支付（在工作线程里调用），返回 resultStatus / result / memo */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (takeNextPaid()) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"orderInfo\":" + JSONObject.quote(orderInfo == null ? "" : orderInfo) + "}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
