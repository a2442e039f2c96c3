/*
 * Builds the splash activity twice, first with no authCode saved and then after saving one in the
 * application's login state. Each time it reads which activity the splash started once its delay
 * had passed.
 */
package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bx.bx_voice.activity.LoginActivity;
import com.bx.bx_voice.activity.MainActivity;
import com.bx.bx_voice.activity.MyStartActivity;
import com.bx.bx_voice.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash opens the login screen, or the main screen once an authCode is saved. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private String screenAfterSplash() throws InterruptedException {
		Activity splash = Robolectric.buildActivity(MyStartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Right after setup nothing may have been started, so the next screen must wait for the
		// delay.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		// Waits 2.2 s of real time instead of advancing the looper clock, then runs whatever the
		// splash posted to the main looper meanwhile.
		Thread.sleep(2200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashOpensLoginOrMain() throws Exception {
		assertEquals(LoginActivity.class.getName(), screenAfterSplash());
		// The login state belongs to the application, so the authCode saved here is still there
		// when the second splash is built.
		MyApplication.get(RuntimeEnvironment.getApplication()).getLoginState().setAuthCode("saved");
		assertEquals(MainActivity.class.getName(), screenAfterSplash());
	}
}
