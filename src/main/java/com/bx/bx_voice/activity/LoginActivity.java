/*
 * Logs a user in with a phone number and a one-time SMS code. The code button checks for an
 * 11-character number, requests a code and, on success, locks itself behind a 60-second countdown;
 * an SMS receiver is given the code field. The login button posts phone, code and device model,
 * copies the returned account values into the app's login state and opens MainActivity.
 * getUserInfo runs on first data load, on each restart and after a successful login, refreshing
 * view count, avatar, phone and flag in the same state.
 */
package com.bx.bx_voice.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_voice.R;
import com.bx.bx_voice.entity.authCode.GetAuthCodeClient;
import com.bx.bx_voice.entity.authCode.GetAuthCodeService;
import com.bx.bx_voice.entity.login.UserInfo;
import com.bx.bx_voice.entity.login.UserLoginClient;
import com.bx.bx_voice.entity.login.UserLoginService;
import com.bx.bx_voice.entity.personalInfo.GetPersonalInfoClient;
import com.bx.bx_voice.entity.personalInfo.GetPersonalInfoService;
import com.bx.bx_voice.entity.personalInfo.PersonalInfo;
import com.bx.bx_voice.receiver.SMSReceiver;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_yanzhengma)
    EditText mEtYanZhengMa;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.tv_yanzhengma)
    TextView mTvYanZhengMa;
    @Bind(R.id.ll_topbar)
    LinearLayout mllTopbar;
    private UserInfo results;
    /**
     * Countdown for the code button; a new one is created on each successful code request.
     */
    private TimeCount time;
    /**
     * Created and registered in initWidget; onDestroy unregisters it, so the two calls must stay
     * paired.
     */
    private SMSReceiver smsReceiver;

    private IntentFilter filter;
    /**
     * phone and authCode hold the last values read from the inputs and are what login and
     * getAuthCode send.
     */
    private String phone, authCode, person = "";
    private PersonalInfo mPersonalInfo;
    /**
     * -1 until a profile response sets it to the account's flag.
     */
    private int payTag = -1;
    /**
     * Broadcast action for incoming SMS messages, used as the receiver's filter.
     */
    protected static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        super.initData();
        mllTopbar.setVisibility(View.GONE);
        // The profile is requested immediately with whatever auth code is already stored.
        getUserInfo();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, e.g. from MainActivity, reloads the profile.
        getUserInfo();
    }
    @Override
    public void initWidget() {
        super.initWidget();
        mTvYanZhengMa.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        registerReceiver();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                // Checks run in order: a phone that is not exactly 11 characters stops first, so
                // an empty phone gets the length message; then an empty code stops with the
                // fill-in message. Only input that passes both disables the button, so a second
                // tap cannot start another login while one is pending.
                phone = mEtPhone.getText().toString();
                authCode = mEtYanZhengMa.getText().toString();
                if (phone.length() != 11) {
                    showMessage("请输入11位手机号");
                    return;
                }
                if ("".equals(phone) || "".equals(authCode)) {
                    showMessage("请填写登录信息");
                    return;
                } else {
                    mTvLogin.setEnabled(false);
                    login();
                }
                break;
            case R.id.tv_yanzhengma:
                phone = mEtPhone.getText().toString();
                if (phone.length() != 11) {
                    showMessage("请输入正确格式的手机号");
                    return;
                } else {
                    // Disabled before the request so repeated taps send nothing more; focus moves
                    // to the code field.
                    mTvYanZhengMa.setEnabled(false);
                    mEtYanZhengMa.requestFocus();
                    getAuthCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts phone, code, phonetype 1 and the device model. After a successful login the button
     * stays disabled; only a non-matching status or a transport failure re-enables it.
     */
    private void login() {
        UserLoginClient userLoginClient = new UserLoginClient();
        userLoginClient.setPhone(phone);
        userLoginClient.setMsgcode(authCode);
        userLoginClient.setPhonetype(1);
        userLoginClient.setPhonenum(Build.MODEL);
        MyBxHttp.getBXhttp().post("https://api.service.example/voice_service/userAction/service.do", userLoginClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                UserLoginService userLoginService = (UserLoginService) Parser.getSingleton().getParserServiceEntity(UserLoginService.class, t);
                if (userLoginService != null) {
                    Log.v("userLoginService", userLoginService.getStatus());
                    // Status 2001001: the returned account values and the typed phone and code go
                    // into the shared login state, MainActivity starts, and the profile is
                    // requested with the new auth code.
                    if (userLoginService.getStatus().equals("2001001")) {
                        results = userLoginService.getResults();
                        app.getLoginState().setAuthCode(results.getAuthCode());
                        app.getLoginState().setPhone(phone);
                        app.getLoginState().setMoney(results.getMoney());
                        app.getLoginState().setRecommend(results.getRecommend());
                        app.getLoginState().setViewnum(results.getViewnum());
                        app.getLoginState().setAsseturl(results.getAsseturl());
                        app.getLoginState().setLoginCode(authCode);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        getUserInfo();
                    } else {
                        // Any other status shows the server's message and lets the user try again.
                        mTvLogin.setEnabled(true);
                        showMessage(userLoginService.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                mTvLogin.setEnabled(true);
            }
        });
    }

    private void getAuthCode() {
        GetAuthCodeClient mGetAuthCodeClient = new GetAuthCodeClient();
        mGetAuthCodeClient.setPhone(phone);
        mGetAuthCodeClient.setFlag(1);
        Log.v("phone", phone);
        MyBxHttp.getBXhttp().post("https://api.service.example/voice_service/userAction/service.do", mGetAuthCodeClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetAuthCodeService mGetAuthCodeService = (GetAuthCodeService) Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class, t);
                if (mGetAuthCodeService != null) {
                    Log.v("mGetAuthCodeService", mGetAuthCodeService.getStatus());
                    // Status 2001003 starts a 60000 ms countdown ticking every 1000 ms; any other
                    // status or a failure re-enables the button at once.
                    if (mGetAuthCodeService.getStatus().equals("2001003")) {
                        mTvYanZhengMa.setEnabled(false);
                        time = new TimeCount(1000 * 60, 1000);
                        time.start();
                    } else {
                        mTvYanZhengMa.setEnabled(true);
                        showMessage(mGetAuthCodeService.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                mTvYanZhengMa.setEnabled(true);
            }
        });
    }

    /**
     * Fetches the profile with the stored auth code. Status 2001002 copies view count (as a
     * string), avatar, phone and flag into the login state and keeps the flag in payTag; 3100002
     * goes to MyApplication.loginState.
     */
    private void getUserInfo() {
        GetPersonalInfoClient mGetPersonalInfoClient = new GetPersonalInfoClient();
        mGetPersonalInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.service.example/voice_service/userAction/service.do", mGetPersonalInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetPersonalInfoService getPersonalInfoService = (GetPersonalInfoService) Parser.getSingleton().getParserServiceEntity(GetPersonalInfoService.class, t);
                if (getPersonalInfoService != null) {
                    if (getPersonalInfoService.getStatus().equals("2001002")) {
                        mPersonalInfo = getPersonalInfoService.getResults();
                        app.getLoginState().setViewnum(String.valueOf(mPersonalInfo.getViewnum()));
                        app.getLoginState().setHeadimg(mPersonalInfo.getHeadimg());
                        app.getLoginState().setPhone(mPersonalInfo.getPhone());
                        app.getLoginState().setFlag(mPersonalInfo.getFlag());
                        payTag = mPersonalInfo.getFlag();
                    } else if (getPersonalInfoService.getStatus().equals("3100002")) {
                        MyApplication.loginState(LoginActivity.this, getPersonalInfoService);
                    }

                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Shows the seconds left on the code button. Example: with 42500 ms left, onTick shows 42s,
     * because integer division drops the fraction.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end the button is usable again and shows the retry label.
            mTvYanZhengMa.setEnabled(true);
            mTvYanZhengMa.setText("重新验证");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvYanZhengMa.setEnabled(false);
            mTvYanZhengMa.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * The receiver is handed the code input; the filter matches only the SMS-received action.
     */
    private void registerReceiver() {
        smsReceiver = new SMSReceiver(mEtYanZhengMa);
        filter = new IntentFilter(ACTION);
        registerReceiver(smsReceiver, filter);
    }
}
