/*
 * Base screen for the app's activities: it caches the application object, registers the activity
 * with MyApplication and creates a Handler that forwards messages to handleMsg. It routes clicks
 * on the header's confirm and back views to itself, and adds helpers for the title, a short toast
 * and a login check.
 */
package com.bx.bx_voice.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bx.bx_voice.R;
import com.bx.bx_voice.util.MyApplication;
import com.bx.frame.BxBaseActivity;

public class BaseActivity extends BxBaseActivity {
    /**
     * Static, so every activity shares one reference; each onCreate assigns it again.
     */
    protected static MyApplication app;
    protected BaseHandler mHandler;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.img_back)
    public ImageView imgBack;
    @Bind(R.id.rl_center_head)
    public RelativeLayout mRlHeadtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = MyApplication.get(this);
        super.onCreate(savedInstanceState);
        mHandler = new BaseHandler();
        MyApplication.add(this);
    }

    @Override
    public void setRootView() {
    }

    @Override
    public void initData() {
        super.initData();
        MyApplication.add(this);
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    @Override
    public void initWidget() {
        tvOk.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        super.initWidget();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;
        }

    }

    /**
     * Logged in means the stored auth code is anything but the empty string; a null code also
     * returns true.
     */
    public boolean ifLogin() {
        String authCode = app.getLoginState().getAuthCode();
        if ("".equals(authCode)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Non-static inner class, so it can reach the enclosing activity; subclasses override
     * handleMsg to process messages sent to mHandler.
     */
    public class BaseHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    }

    public void handleMsg(Message msg) {
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
