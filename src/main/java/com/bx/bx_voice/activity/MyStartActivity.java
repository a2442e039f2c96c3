/*
 * Shows a start screen for two seconds and then opens either the main screen or the login screen,
 * depending on the stored login state. initData hides the top bar and schedules a one-shot
 * TimerTask. The task runs on the timer's thread, so it only posts a message; the handler, which
 * runs on the thread that created it, reads the login state and starts the next activity.
 * onDestroy cancels the timer so a pending task cannot fire after the screen is gone.
 */
package com.bx.bx_voice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_voice.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动界面
 **/
public class MyStartActivity extends BaseActivity {


	@Bind(R.id.ll_topbar)
	LinearLayout mLltop;
	@Bind(R.id.img_start)
	ImageView imgStart;
	private TimerTask task;
	private final Timer timer = new Timer();
	private String userName;
	private String passWord;
	private String authCode;

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			userName = app.getLoginState().getPhone();
			passWord = app.getLoginState().getLoginCode();
			authCode = app.getLoginState().getAuthCode();
			// Any auth code other than the empty string, null included, goes to the main screen;
			// only an empty code leads to login.
			if (!"".equals(authCode)) {
				startActivity(new Intent(MyStartActivity.this, MainActivity.class));
				MyStartActivity.this.finish();
			} else {
				startActivity(new Intent(MyStartActivity.this, LoginActivity.class));
				MyStartActivity.this.finish();
			}
			super.handleMessage(msg);
		}
	};

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	/**
	 * 设置根view
	 */
	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.activity_start);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		super.initData();
		mLltop.setVisibility(View.GONE);
		task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);

			}
		};
		timer.schedule(task, 2000);
	}
}
