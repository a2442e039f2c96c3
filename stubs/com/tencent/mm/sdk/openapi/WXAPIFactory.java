/*
 * 微信 SDK 工厂（WXAPIFactory）的替身，供本应用的测试与启动使用。
 * 不连微信：handleIntent 只读 Intent 里微信放的支付结果（int extra "errCode"），
 * 把它作为 BaseResp 交给 onResp 并返回 true；没有这个 extra 的 Intent 不处理（返回 false，不回调）。
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
