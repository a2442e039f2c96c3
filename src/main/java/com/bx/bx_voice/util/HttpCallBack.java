/*
 * Two-method callback that reports an HTTP call's outcome as a result string or an error string.
 */
package com.bx.bx_voice.util;

public interface HttpCallBack {
	public void onSuccess(String result);
	public void onFailure(String error);
}
