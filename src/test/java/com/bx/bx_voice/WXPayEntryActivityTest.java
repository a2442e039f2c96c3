/*
 * For each errCode of 0, −2 and −1, starts WXPayEntryActivity with that extra. It checks that the
 * same message appears both as a toast and in tv_mark, and that the screen finishes itself.
 */
package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bx.bx_voice.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The WeChat app's pay result is shown and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private void assertResult(int errCode, String shown) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("errCode", errCode);
		// Only create() is run, so the message and the finish request must already happen in
		// onCreate.
		Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
		assertEquals(shown, ShadowToast.getTextOfLatestToast());
		assertEquals(shown, Host.text(activity.getWindow().getDecorView(), R.id.tv_mark));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsTheResultByErrCodeAndCloses() {
		assertResult(0, "支付成功");
		assertResult(-2, "取消支付");
		assertResult(-1, "支付失败");
	}
}
