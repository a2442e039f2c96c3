/*
 * 微信 SDK 请求（BaseReq）的替身，供本应用的测试与启动使用。空类。
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
