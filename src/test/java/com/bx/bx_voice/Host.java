package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bx.bx_voice.activity.LoginActivity;
import com.bx.bx_voice.activity.MainActivity;
import com.bx.standin.VoiceServiceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests do as the host and as a user: run the main looper, wait for the service, sign in. */
public final class Host {
	private Host() {
	}

	public static VoiceServiceStandIn service() {
		return VoiceServiceStandIn.start();
	}

	/** Runs main-looper work, 10 ms of clock a step, until cond holds; the service answers on real threads meanwhile. */
	public static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Signs in through the login screen with the code the service sent, and opens the main screen as the app does. */
	public static ActivityController<MainActivity> signIn(String phone) {
		VoiceServiceStandIn service = service();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, phone);
		click(login, R.id.tv_yanzhengma);
		waitFor(() -> !login.findViewById(R.id.tv_yanzhengma).isEnabled() && service.lastCode(phone) != null);
		type(login, R.id.et_yanzhengma, service.lastCode(phone));
		click(login, R.id.tv_login);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}
}
