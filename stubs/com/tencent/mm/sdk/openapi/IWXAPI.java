/*
 * 微信 SDK 接口（IWXAPI）的替身，供本应用的测试与启动使用。
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** 处理微信带回的 Intent，处理了返回 true */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
