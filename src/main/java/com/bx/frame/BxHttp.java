/*
 * Runs each form POST on a new thread and hands the outcome to the callback on the main thread
 * through one shared main-looper Handler. Only status 200 reaches onSuccess with the body. Any
 * other status reaches onFailure with the error body. An exception reaches onFailure with its
 * message, with code -1, or with the status when that was read before the failure.
 */
package com.bx.frame;

import android.os.Handler;
import android.os.Looper;

import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpConfig;
import com.bx.frame.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：在子线程中发出表单 POST，在主线程中回调结果
 */
public class BxHttp {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final HttpConfig config;

	public BxHttp(HttpConfig config) {
		this.config = config;
	}

	public void post(final String url, final HttpParams params, final HttpCallBack callBack) {
		new Thread() {
			@Override
			public void run() {
				int code = -1;
				String body;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// Caches are used only when the config's cacheTime is positive.
					conn.setUseCaches(config.cacheTime > 0);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write((params == null ? "" : params.toFormString()).getBytes("UTF-8"));
					out.close();
					code = conn.getResponseCode();
					// Statuses of 400 and above carry their body in the error stream, which can be
					// null; the loop's null check then leaves the body empty.
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int len;
					while (in != null && (len = in.read(buffer)) != -1)
						bos.write(buffer, 0, len);
					conn.disconnect();
					body = bos.toString("UTF-8");
				} catch (Exception e) {
					body = String.valueOf(e.getMessage());
				}
				// Copied into finals so that the main-thread Runnable can capture them.
				final int errorNo = code;
				final String result = body;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (errorNo == HttpURLConnection.HTTP_OK)
							callBack.onSuccess(result);
						else
							callBack.onFailure(errorNo, result);
					}
				});
			}
		}.start();
	}
}
