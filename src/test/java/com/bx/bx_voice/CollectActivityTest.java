package com.bx.bx_voice;

import static com.bx.bx_voice.Host.click;
import static com.bx.bx_voice.Host.text;
import static com.bx.bx_voice.Host.type;
import static com.bx.bx_voice.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.bx_voice.activity.CollectActivity;
import com.bx.bx_voice.activity.LoginActivity;
import com.bx.bx_voice.activity.MainActivity;
import com.bx.bx_voice.adapter.RecordAdapter;
import com.bx.bx_voice.entity.addrecord.AddRecordInfoClient;
import com.bx.bx_voice.entity.getRecode.Language;
import com.bx.bx_voice.entity.getRecode.Recordnfo;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.standin.VoiceServiceStandIn;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The collection, reached from the main screen's drawer, with sentences starred in the chat. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
	/**
	 * Incremented before use, so the first phone built is 13600000001.
	 */
	private static int users;
	/**
	 * Every data source a player was given, recorded by the info provider below.
	 */
	private final List<DataSource> played = new ArrayList<>();
	/**
	 * Player shadows as they are created; the test takes the last one as the player of the latest
	 * tap.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private VoiceServiceStandIn service;
	private String phone;
	private MainActivity main;
	private CollectActivity collect;
	private PullToRefreshListView names;
	private ListView sentences;

	@Before
	public void starTwoLanguagesAndOpenTheCollection() {
		// Returning info for every source lets any address prepare; 1000 is the clip length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			// the audio comes over the network: it takes 3 s to be ready
			return new ShadowMediaPlayer.MediaInfo(1000, 3000);
		});
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		service = Host.service();
		// Four zero-padded digits follow the prefix, e.g. 1 gives 0001.
		phone = "1360000" + String.format("%04d", ++users);
		main = Host.signIn(phone).get();
		// -1 keeps the default left language, which the expected "[en]" prefix shows is English.
		starInLanguage(-1, "你好", "[en] 你好");
		starInLanguage(2, "谢谢", "[jp] 谢谢");
		// Both stars reach the service asynchronously, so the count is polled before the
		// collection opens.
		waitFor(() -> service.records(phone) == 2);

		click(main, R.id.ll_collect);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(CollectActivity.class.getName(), open.getComponent().getClassName());
		collect = Robolectric.buildActivity(CollectActivity.class, open).setup().get();
		names = collect.findViewById(R.id.recycleView);
		sentences = collect.findViewById(R.id.collect_listview);
		// The list loads on its own when the screen opens; 2 means both languages have arrived.
		waitFor(() -> languages() == 2);
	}

	/** Chooses the left language (-1 keeps it), sends the sentence and stars its translation. */
	private void starInLanguage(int language, String sentence, String translation) {
		// language is a position in the popup's list; in these tests 2 gives the "[jp]"
		// translation and 4 the "[fra]" one.
		if (language >= 0) {
			click(main, R.id.rl_left);
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.<ListView>findViewById(R.id.lvGroup).performItemClick(null, language, language);
		}
		type(main, R.id.input_sms, sentence);
		click(main, R.id.send_sms);
		ListView chat = main.findViewById(R.id.message_chat_listview);
		// Sending adds one row, so the count must go from last + 1 to last + 2, with the new last
		// row showing the translation.
		int last = chat.getAdapter().getCount() - 1;
		waitFor(() -> chat.getAdapter().getCount() == last + 2
				&& translation.equals(text(chat.getAdapter().getView(last + 1, null, chat), R.id.tv_content_from)));
		// performClick returns true only when a click listener ran, so this also checks that the
		// star is wired.
		assertTrue(chat.getAdapter().getView(last + 1, null, chat).findViewById(R.id.iv_collect_from).performClick());
	}

	private int languages() {
		// Minus one for the header row that the adapter counts.
		return names.getRefreshableView().getAdapter().getCount() - 1;
	}

	private String language(int i) {
		ListView list = names.getRefreshableView();
		// i + 1 skips the header, so language(0) is the first language.
		return text(list.getAdapter().getView(i + 1, null, list), R.id.tv_name);
	}

	/**
	 * Sends down, move and up in one pass; a move to a larger y pulls down to refresh, and a move
	 * to a smaller y pulls up to load the next page.
	 */
	private void pull(float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		names.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, fromY, 0));
		names.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, toY, 0));
		names.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, toY, 0));
	}

	private String header() {
		return ((TextView) names.getRefreshableView().getChildAt(0)).getText().toString();
	}

	private View sentence(int i) {
		return sentences.getAdapter().getView(i, null, sentences);
	}

	@Test
	public void languagesPagesSentencesAndPlay() throws Exception {
		assertEquals("我的收藏", text(collect.getWindow().getDecorView(), R.id.tv_title));
		assertTrue(collect.findViewById(R.id.tv_title).isShown());
		assertEquals("英语", language(0));
		assertEquals("日语", language(1));

		// The pull-up fetches nothing new here; the third language starred next must not appear
		// until a refresh.
		pull(300, 100);
		starInLanguage(4, "再见", "[fra] 再见");
		waitFor(() -> service.records(phone) == 3);
		assertEquals(2, languages());
		pull(10, 200);
		// The header shows the refreshing text right after release, before the reload completes.
		assertEquals("正在刷新", header());
		waitFor(() -> languages() == 3);
		assertEquals("法语", language(2));

		// Position 2 is the second language, Japanese, whose only sentence is 谢谢.
		names.getRefreshableView().performItemClick(null, 2, 2);
		assertEquals(1, sentences.getAdapter().getCount());
		assertEquals("谢谢", text(sentence(0), R.id.sc_original));
		View row = sentence(0);
		// The translation fills in asynchronously, so the row is polled.
		waitFor(() -> "[jp] 谢谢".equals(text(row, R.id.sc_tran)));
		played.clear();
		long tapped = SystemClock.uptimeMillis();
		assertTrue(row.findViewById(R.id.shoucang_lis).performClick());
		// An unchanged clock shows that the tap did not wait out the player's preparation.
		assertEquals(tapped, SystemClock.uptimeMillis());
		// Expected source: the speech address built from lan=jp and the URL-encoded translation.
		DataSource audio = DataSource.toDataSource("http://tts.baidu.com/text2audio?lan=jp&ie=UTF-8&spd=2&text="
				+ URLEncoder.encode("[jp] 谢谢", "UTF-8") + "&qq-pf-to=pcqq.c2c");
		assertTrue(played.contains(audio));
		ShadowMediaPlayer player = players.get(players.size() - 1);
		// Polls until the prepared player has started.
		waitFor(() -> player.getState() == ShadowMediaPlayer.State.STARTED);
		// an audio address the player refuses: nothing plays, and the screen stays
		ShadowMediaPlayer.addException(audio, new IOException("refused"));
		assertTrue(row.findViewById(R.id.shoucang_lis).performClick());
		assertTrue(collect.findViewById(R.id.collect_listview).isShown());

		// eight more languages make 11, one more than the service's page of 10: a pull-up loads the second page
		for (String name : new String[] {"韩语", "西班牙语", "德语", "粤语", "文言文", "泰语", "阿拉伯语", "俄语"}) {
			// Each record goes straight to the service through the shared HTTP client with the
			// current auth code, one per new language.
			AddRecordInfoClient client = new AddRecordInfoClient();
			client.setAuthCode(MyApplication.get(collect).getLoginState().getAuthCode());
			client.setName(name);
			client.setOriginal("早上好");
			// The empty HttpCallBack ignores the replies; the count check below is what waits for
			// them.
			MyBxHttp.getBXhttp().post("https://api.translator.example/voice_service/voiceAction/service.do",
					client.getHttpParams(), new HttpCallBack());
		}
		waitFor(() -> service.records(phone) == 11);
		pull(10, 200);
		// A refresh loads only the first page: 10 of the 11 languages.
		waitFor(() -> languages() == 10);
		pull(300, 100);
		// The pull-up appends the second page's single language.
		waitFor(() -> languages() == 11);
		names.getRefreshableView().performItemClick(null, 1, 1);
		assertEquals("你好", text(sentence(0), R.id.sc_original));
		// Position 11 is the last language, loaded by the pull-up.
		names.getRefreshableView().performItemClick(null, 11, 11);
		assertEquals("早上好", text(sentence(0), R.id.sc_original));
	}

	@Test
	public void aReusedRowShowsOnlyTheTranslationOfItsNewSentence() {
		ListView list = names.getRefreshableView();
		// Copies the sentences of the first two languages, 你好 then 谢谢, into one new list.
		List<Recordnfo> two = new ArrayList<>(((Language) list.getAdapter().getItem(1)).getRecord());
		two.addAll(((Language) list.getAdapter().getItem(2)).getRecord());
		RecordAdapter adapter = new RecordAdapter(collect);
		adapter.setData(two);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Idling first runs queued work, so the wait below sees only what getView starts.
		looper.idle();
		View row = adapter.getView(0, null, sentences);
		long end = System.currentTimeMillis() + 15000;
		// Spins for up to 15 s until the main looper has work queued, which the test takes as the
		// first translation arriving.
		while (looper.isIdle() && System.currentTimeMillis() < end)
			Thread.yield();
		// the first sentence's translation has come back, but the row is reused for the second before it is shown
		adapter.getView(1, row, sentences);
		waitFor(() -> !text(row, R.id.sc_tran).isEmpty());
		// The row must show the second sentence's translation, not the first one's late result.
		assertEquals("[jp] 谢谢", text(row, R.id.sc_tran));
	}

	@Test
	public void deleteRemovesTheSentenceAtTheServiceAndInTheList() {
		names.getRefreshableView().performItemClick(null, 1, 1);
		assertEquals("你好", text(sentence(0), R.id.sc_original));
		// The star on a collected sentence deletes it.
		assertTrue(sentence(0).findViewById(R.id.shoucang_xing).performClick());
		waitFor(() -> sentences.getAdapter().getCount() == 0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Two stars from setup minus this one leaves 1 at the service.
		assertEquals(1, service.records(phone));
	}

	@Test
	public void anExpiredLoginLeadsBackToLogin() {
		// With this code the refresh reply must finish the screen and start LoginActivity, as
		// MyApplication.loginState does.
		MyApplication.get(collect).getLoginState().setAuthCode("expired");
		pull(10, 200);
		waitFor(collect::isFinishing);
		assertEquals(LoginActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
	}
}
