/*
 * 插屏广告（InterstitialAD）的替身，供本应用的测试与启动使用。
 * 不连广告服务：loadAD() 在主线程上回调 onADReceive()；show() 不显示任何东西，
 * 只计数（shownCount），loadAD() 也计数（loadCount），供测试查看。
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAD {
    /** 测试用：show() 被调用的次数 */
    public static int shownCount;
    /** 测试用：loadAD() 被调用的次数 */
    public static int loadCount;

    private AbstractInterstitialADListener listener;

    /**
     * All three arguments are ignored. loadAD() then always reports onADReceive and never onNoAD,
     * unlike the SDK, which calls onNoAD when no ad is available.
     */
    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        loadCount++;
        final AbstractInterstitialADListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onADReceive();
                }
            }
        });
    }

    public void show() {
        shownCount++;
    }
}
