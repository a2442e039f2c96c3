package com.bx.frame.http;

/**
 * 网络请求回调：在主线程收到返回内容或错误
 */
public class HttpCallBack {

	public void onSuccess(String t) {
	}

	/**
	 * errorNo 是 HTTP 状态码，连接失败时为 -1
	 */
	public void onFailure(int errorNo, String strMsg) {
	}
}
