/*
 * 微信 SDK 响应（BaseResp）的替身，供本应用的测试与启动使用。只有结果码。
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /** 0 成功，-1 失败，-2 取消 */
    public int errCode;
}
