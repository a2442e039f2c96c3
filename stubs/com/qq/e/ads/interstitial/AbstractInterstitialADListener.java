/*
 * 插屏广告回调（AbstractInterstitialADListener）的替身，供本应用的测试与启动使用。
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

/**
 * This stub has only these two callbacks, while the SDK class also offers others such as
 * onADClosed.
 */
public abstract class AbstractInterstitialADListener {
    /** 没有广告 */
    public abstract void onNoAD(AdError error);

    /** 广告已加载 */
    public abstract void onADReceive();
}
