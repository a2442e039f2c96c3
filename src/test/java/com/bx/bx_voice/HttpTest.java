package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bx.bx_voice.util.MyBxHttp;
import com.bx.bx_voice.util.RequestUtils;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP client's and the translator's answers on the main thread, error paths included. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
	private final String[] answer = new String[1];

	private HttpCallBack record() {
		return new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				answer[0] = "ok " + t;
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				answer[0] = errorNo + " " + strMsg;
			}
		};
	}

	private String await() {
		Host.waitFor(() -> answer[0] != null);
		String got = answer[0];
		answer[0] = null;
		return got;
	}

	@Test
	public void postAnswersSuccessOrTheHttpStatus() {
		Host.service();
		HttpParams params = new HttpParams();
		params.put("bxjson", "{\"action\":\"1003003\",\"flag\":2}");
		MyBxHttp.getBXhttp().post("http://api.translator.example/voice_service/voiceAction/service.do", params, record());
		assertTrue(await().startsWith("ok {\"status\":\"2003003\""));
		MyBxHttp.getBXhttp().post("http://api.translator.example/nothing", params, record());
		assertEquals("404 not found", await());
	}

	@Test
	public void translateAnswersTheTextOrTheServiceError() throws Exception {
		Host.service();
		new RequestUtils().translate("晚安", "auto", "kor", record());
		assertEquals("ok [kor] 晚安", await());
		new RequestUtils().translate("", "auto", "kor", record());
		assertEquals("54000 PARAM_FROM_TO_OR_Q_EMPTY", await());
	}
}
