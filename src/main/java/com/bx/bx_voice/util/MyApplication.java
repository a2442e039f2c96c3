/*
 * Holds application-wide state, reached from any Context through get: the open activities that
 * exit finishes together, a login state built lazily on first use, and the expired-login path that
 * clears the auth code and returns to LoginActivity. get casts the application context, so it
 * fails with ClassCastException unless this class is the declared application.
 */
package com.bx.bx_voice.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bx.bx_voice.activity.LoginActivity;
import com.bx.bx_voice.entity.LoginStateEntity;
import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
	private final List<Activity> activities = new ArrayList<Activity>();
	private LoginStateEntity loginState;
	private String iconPath;

	public static MyApplication get(Context context) {
		return (MyApplication) context.getApplicationContext();
	}

	/** 记录打开的界面，退出时一并关闭 */
	public static void add(Activity activity) {
		List<Activity> list = get(activity).activities;
		// contains keeps an activity from being listed twice, so exit finishes each one once.
		if (!list.contains(activity))
			list.add(activity);
	}

	public LoginStateEntity getLoginState() {
		if (loginState == null)
			loginState = new LoginStateEntity(this);
		return loginState;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/** 关闭所有界面 */
	public void exit() {
		for (Activity activity : activities)
			activity.finish();
		// Clearing after finishing drops the references to the finished activities.
		activities.clear();
	}

	/** 登录已过期（3100002）：提示，清除登录信息，回到登录界面 */
	public static void loginState(Activity activity, ServiceBaseEntity entity) {
		Toast.makeText(activity, entity.getMessage(), Toast.LENGTH_SHORT).show();
		get(activity).getLoginState().setAuthCode("");
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
