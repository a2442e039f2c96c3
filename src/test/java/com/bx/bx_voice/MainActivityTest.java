/*
 * Signs a new user in before each test, then drives the main screen: typing or speaking a
 * sentence, reading the chat rows, changing and swapping languages, pulling to refresh, starring a
 * translation, showing the interstitial ad, and the pay dialog once the free uses run out. The
 * service's translator prefixes the target code in brackets, so an expected row reads "[en] 你好".
 * Audio is not played: Robolectric's media info provider records each source the app hands to a
 * MediaPlayer.
 */
package com.bx.bx_voice;

import static com.bx.bx_voice.Host.click;
import static com.bx.bx_voice.Host.text;
import static com.bx.bx_voice.Host.type;
import static com.bx.bx_voice.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.bx_voice.activity.MainActivity;
import com.bx.bx_voice.entity.LoginStateEntity;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.view.DropdownListView;
import com.bx.standin.VoiceServiceStandIn;
import com.alipay.sdk.app.PayTask;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.qq.e.ads.interstitial.InterstitialAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The main screen, after a login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Static, so it keeps counting across tests in this JVM. Each test gets a fresh phone (the
	 * first is 13900000001) and therefore a user that starts with 5 free uses, because the service
	 * keeps its users for the whole run.
	 */
	private static int users;
	private final List<DataSource> played = new ArrayList<>();
	private VoiceServiceStandIn service;
	private String phone;
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private DropdownListView chat;

	@Before
	public void signIn() {
		// the host's media player plays whatever address it is given, and the test notes it
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		// The ad counters are static, so they are reset here or earlier tests would carry into
		// this one.
		InterstitialAD.loadCount = 0;
		InterstitialAD.shownCount = 0;
		service = Host.service();
		phone = "1390000" + String.format("%04d", ++users);
		controller = Host.signIn(phone);
		main = controller.get();
		chat = main.findViewById(R.id.message_chat_listview);
	}

	private LoginStateEntity state() {
		return MyApplication.get(main).getLoginState();
	}

	/** The rows of the chat as shown, header left out. */
	private View row(int position) {
		ListView list = chat;
		// The header count is added to the position, so position 0 is the first chat row, not the
		// pull header.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	private int rows() {
		return chat.getAdapter().getCount() - chat.getHeaderViewsCount();
	}

	private void send(String sentence) {
		type(main, R.id.input_sms, sentence);
		click(main, R.id.send_sms);
	}

	private void waitForTranslation(int position, String expected) {
		// Waits until a row exists at the given position and its translated text matches. In these
		// tests row 0 holds the sentence and row 1 its translation.
		waitFor(() -> rows() > position && expected.equals(text(row(position), R.id.tv_content_from)));
	}

	@Test
	public void typedSentenceIsTranslatedReadAloudAndCounted() throws Exception {
		// An empty send still spends a free use: the service's count drops from 5 to 4, yet no
		// chat row is added.
		send("");
		waitFor(() -> service.viewnum(phone) == 4);
		assertEquals(0, rows());

		send("你好");
		assertEquals("", text(main.getWindow().getDecorView(), R.id.input_sms));
		// The service returns "[" + to + "] " + q, so 你好 translated to en reads "[en] 你好".
		waitForTranslation(1, "[en] 你好");
		assertEquals("你好", text(row(0), R.id.tv_content_to));
		assertEquals("中文", text(row(0), R.id.tv_title_to));
		assertEquals("英语", text(row(1), R.id.tv_title_from));
		// The second use brings the count from 4 to 3, both at the service and in the saved
		// viewnum, which the service sends as a string.
		waitFor(() -> service.viewnum(phone) == 3 && "3".equals(state().getViewnum()));
		waitFor(() -> !played.isEmpty());
		// The expected address holds the translation URL-encoded as UTF-8: "[en] 你好" becomes
		// %5Ben%5D+%E4%BD%A0%E5%A5%BD, with the space turned into "+".
		assertTrue(played.contains(DataSource.toDataSource("http://tts.baidu.com/text2audio?lan=en&ie=UTF-8&spd=2&text="
				+ URLEncoder.encode("[en] 你好", "UTF-8") + "&qq-pf-to=pcqq.c2c")));
	}

	@Test
	public void languagesAreChosenFromThePopup() {
		click(main, R.id.rl_left);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView languages = popup.getContentView().findViewById(R.id.lvGroup);
		// The popup lists 15 languages. Here item 2 is 日语, stored as jp, and item 4 on the right
		// side is 法语, stored as fra.
		assertEquals(15, languages.getAdapter().getCount());
		languages.performItemClick(null, 2, 2);
		assertFalse(popup.isShowing());
		assertEquals("日语", text(main.getWindow().getDecorView(), R.id.left_title));
		assertEquals("jp", state().getToLeft());

		type(main, R.id.input_sms, "a");
		// Once the left language has changed, typing in the box makes the hint pass through the
		// translator, so it comes back as "[zh] 请输入中文".
		waitFor(() -> "[zh] 请输入中文".equals(String.valueOf(((TextView) main.findViewById(R.id.input_sms)).getHint())));

		click(main, R.id.rl_right);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().<ListView>findViewById(R.id.lvGroup).performItemClick(null, 4, 4);
		assertEquals("法语", text(main.getWindow().getDecorView(), R.id.right_title));
		assertEquals("fra", state().getToRight());
	}

	@Test
	public void swapAndClear() {
		View left = main.findViewById(R.id.left_guoqi);
		Object leftFlag = ((android.widget.ImageView) left).getDrawable();
		// Swapping exchanges titles, flags and stored codes: the flag that was on the left must
		// now be on the right.
		click(main, R.id.image_title);
		assertEquals("中文", text(main.getWindow().getDecorView(), R.id.left_title));
		assertEquals("英语", text(main.getWindow().getDecorView(), R.id.right_title));
		assertEquals(leftFlag, ((android.widget.ImageView) main.findViewById(R.id.right_guoqi)).getDrawable());
		assertEquals("zh", state().getToLeft());
		assertEquals("en", state().getToRight());

		send("hello");
		// After the swap the target is zh, so "hello" comes back as "[zh] hello".
		waitForTranslation(1, "[zh] hello");
		// With rows present the top-right button reads 清屏, and pressing it removes every row.
		assertEquals("清屏", text(main.getWindow().getDecorView(), R.id.tv_ok));
		click(main, R.id.tv_ok);
		assertEquals(0, rows());
	}

	@Test
	public void spokenWordsAreTranslated() {
		// The words are set on RecognizerDialog before the speak button is pressed. The row must
		// show 早上好 without the space between the heard pieces.
		RecognizerDialog.hear("早上 好");
		click(main, R.id.image_speak);
		waitForTranslation(1, "[en] 早上好");
		assertEquals("早上好", text(row(0), R.id.tv_content_to));
	}

	@Test
	public void pullingTheChatRefreshesItAndClosesTheHeader() throws Exception {
		// The list's first child is the pull header, and that header's first child is the label
		// whose text and height are followed.
		TextView header = (TextView) ((ViewGroup) chat.getChildAt(0)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// A 190 px drag, from y=10 to y=200 over 100 ms, then a release. It is far enough to start
		// a refresh: the label reads 正在刷新 and the header has a height above zero.
		chat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		chat.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
		chat.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
		assertEquals("正在刷新", header.getText().toString());
		assertTrue(header.getLayoutParams().height > 0);
		// Sleeps 1.2 s of real time before polling. The header must then fold back to height 0 and
		// read 下拉刷新 again.
		Thread.sleep(1200);
		waitFor(() -> header.getLayoutParams().height == 0 && "下拉刷新".equals(header.getText().toString()));
	}

	@Test
	public void starStoresTheTranslation() {
		send("谢谢");
		waitForTranslation(1, "[en] 谢谢");
		// Starring leads the service to add one record to this phone's list. The service answers
		// 收藏成功 only for the save action 1003001.
		assertTrue(row(1).findViewById(R.id.iv_collect_from).performClick());
		waitFor(() -> service.records(phone) == 1);
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void adIsAskedForAndShown() {
		// The ad has been loaded once and shown once by the time the freshly opened main screen
		// settles.
		waitFor(() -> InterstitialAD.shownCount == 1);
		assertEquals(1, InterstitialAD.loadCount);
	}

	@Test
	public void freeUsesSpentOpenThePayDialog() {
		// Each click with an empty box spends one use, so the loop waits for 4, 3, 2, 1 and 0 in
		// turn (left = i − 1). The service never lets the count go below 0.
		for (int i = 5; i > 0; i--) {
			int left = i - 1;
			click(main, R.id.send_sms);
			waitFor(() -> String.valueOf(left).equals(state().getViewnum()));
		}
		assertEquals(0, service.viewnum(phone));
		// Pausing and resuming the screen shows the ad a second time.
		controller.pause().resume();
		waitFor(() -> InterstitialAD.shownCount == 2);

		// With no uses left, sending opens the pay dialog instead of translating. Its price comes
		// from the money 9.9 given at login, and no row is added.
		send("再来");
		AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(pay.isShowing());
		assertEquals("¥9.9", text(pay.getWindow().getDecorView(), R.id.tv_price));
		assertEquals(0, rows());
		// PayTask.payV2 answers 6001 unless the next payment was let through, so the first try
		// toasts 支付失败 and the dialog stays open.
		assertTrue(pay.findViewById(R.id.tv_pay).performClick());
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(pay.isShowing());

		// Lets exactly one payV2 call answer 9000; taking the flag clears it again.
		PayTask.letNextPaymentThrough();
		assertTrue(pay.findViewById(R.id.tv_pay).performClick());
		waitFor(() -> "订单已提交，正在充值".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isShowing());
	}
}
