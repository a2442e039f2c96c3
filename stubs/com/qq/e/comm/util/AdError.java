/*
 * 广告 SDK 错误（AdError）的替身，供本应用的测试与启动使用。只有类型，onNoAD 的参数要用它。
 */
package com.qq.e.comm.util;

public class AdError {
}
