/*
 * Drives the login screen against VoiceServiceStandIn: it fills fields through Host, clicks the
 * code and login buttons, and checks the toasts, the code button's countdown and the login state
 * the application keeps. A fresh LoginActivity is built before each test. The service and its
 * users last for the whole JVM, so each test uses a phone number of its own.
 */
package com.bx.bx_voice;

import static com.bx.bx_voice.Host.click;
import static com.bx.bx_voice.Host.type;
import static com.bx.bx_voice.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bx.bx_voice.activity.LoginActivity;
import com.bx.bx_voice.entity.LoginStateEntity;
import com.bx.bx_voice.util.MyApplication;
import com.bx.standin.VoiceServiceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/**
	 * Shared by all tests in the JVM, so codes and users created by one test stay visible to the
	 * next.
	 */
	private VoiceServiceStandIn service;
	private ActivityController<LoginActivity> screen;
	private LoginActivity login;
	private TextView codeButton;

	@Before
	public void open() {
		service = Host.service();
		screen = Robolectric.buildActivity(LoginActivity.class).setup();
		login = screen.get();
		codeButton = login.findViewById(R.id.tv_yanzhengma);
	}

	private LoginStateEntity state() {
		return MyApplication.get(login).getLoginState();
	}

	@Test
	public void askForCodeChecksThePhoneAndCountsDown() {
		type(login, R.id.et_phone, "1380013");
		click(login, R.id.tv_yanzhengma);
		// A 7-digit number is refused by the screen itself: the toast is checked without waiting
		// for any reply.
		assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());

		// This number has eleven characters, one of them a letter, so the screen lets it through.
		// The service rejects it because the phone must match \d{11}, and it answers 手机号格式不正确.
		type(login, R.id.et_phone, "1380013800x");
		click(login, R.id.tv_yanzhengma);
		// The button is disabled while the request is in flight and becomes enabled again once the
		// failure answer has been handled.
		assertFalse(codeButton.isEnabled());
		waitFor(codeButton::isEnabled);
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

		type(login, R.id.et_phone, "13800138001");
		click(login, R.id.tv_yanzhengma);
		// After a successful send the label becomes a number of seconds followed by "s".
		waitFor(() -> codeButton.getText().toString().matches("\\d+s"));
		assertFalse(codeButton.isEnabled());
		// The service formats each code with %06d from a number below 1000000, so every code is
		// exactly six digits, leading zeros kept.
		assertTrue(service.lastCode("13800138001").matches("\\d{6}"));
		// Advancing the looper clock by 61 s runs the countdown out, after which the button reads
		// 重新验证 and can be pressed again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", codeButton.getText().toString());
		assertTrue(codeButton.isEnabled());
	}

	@Test
	public void signInChecksTheFormAndKeepsTheLogin() {
		type(login, R.id.et_phone, "138");
		click(login, R.id.tv_login);
		// "138" fails a local length check, and the phone with no code fails the next check;
		// neither case needs a reply from the service.
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_phone, "13800138002");
		click(login, R.id.tv_login);
		assertEquals("请填写登录信息", ShadowToast.getTextOfLatestToast());

		click(login, R.id.tv_yanzhengma);
		waitFor(() -> service.lastCode("13800138002") != null);
		String code = service.lastCode("13800138002");
		// Picks a code that surely differs from the one sent: 000000, or 111111 if 000000 was the
		// real code. The service compares msgcode with the last code in its outbox.
		type(login, R.id.et_yanzhengma, code.equals("000000") ? "111111" : "000000");
		click(login, R.id.tv_login);
		// The login button comes back enabled only after the reply has been handled, so waiting on
		// it puts the toast check after the answer.
		waitFor(() -> login.findViewById(R.id.tv_login).isEnabled());
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

		// With the right code the service creates the user with viewnum 5 and money 9.9 and
		// returns a new random authCode. The asserts below expect these values in the saved state.
		type(login, R.id.et_yanzhengma, code);
		click(login, R.id.tv_login);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals("com.bx.bx_voice.activity.MainActivity", main.getComponent().getClassName());
		assertFalse(state().getAuthCode().isEmpty());
		assertEquals("13800138002", state().getPhone());
		assertEquals("9.9", state().getMoney());
		assertEquals("5", state().getViewnum());
		assertEquals(code, state().getLoginCode());
		assertFalse(state().getRecommend().isEmpty());
	}

	@Test
	public void codeFromAnIncomingSmsFillsTheField() {
		// Sms.deliver builds a raw SMS PDU. The screen's receiver is expected to take the six
		// digits 482913 out of the body.
		login.sendBroadcast(Sms.deliver("10690000", "您的验证码是 482913，5分钟内有效"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("482913", Host.text(login.getWindow().getDecorView(), R.id.et_yanzhengma));
		// Once the screen is destroyed, no receiver may remain for the SMS action, so the screen
		// has to unregister itself.
		screen.destroy();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(Sms.deliver("10690000", "验证码 1234")));
	}

	@Test
	public void userInfoIsSavedAndAnExpiredLoginLeadsBack() {
		// Signs in, then blanks phone and viewnum locally. A login screen opened with the saved
		// authCode must fetch both again from the service, which still holds viewnum 5 for this
		// user.
		Host.signIn("13800138003");
		state().setViewnum("");
		state().setPhone("");
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		waitFor(() -> "5".equals(state().getViewnum()));
		assertEquals("13800138003", state().getPhone());
		assertFalse(again.isFinishing());

		// "expired" was never issued, so the service answers 3100002 with 登录已过期，请重新登录. The screen
		// must then clear the authCode, show that toast and start the login screen again.
		state().setAuthCode("expired");
		LoginActivity expired = Robolectric.buildActivity(LoginActivity.class).setup().get();
		waitFor(expired::isFinishing);
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", state().getAuthCode());
		assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
	}
}
