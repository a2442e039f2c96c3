/*
 * Calls MyBxHttp, Parser and JsonUtil directly instead of through a screen, so each failure can be
 * checked on its own. One test sends a real request through the HTTP proxy that
 * VoiceServiceStandIn sets up, and the other two feed fixed strings to the parsers.
 */
package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bx.bx_voice.entity.personalInfo.GetPersonalInfoService;
import com.bx.bx_voice.util.JsonUtil;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Answers that carry nothing usable, on paths that a user's steps don't reach: an HTTP error status, an unparsable body, no words heard. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathTest {

	@Test
	public void anHttpErrorStatusGoesToOnFailure() {
		Host.service();
		// A one-element array lets the anonymous callback store its answer, since a captured local
		// must stay effectively final.
		String[] answer = new String[1];
		MyBxHttp.getBXhttp().post("http://api.translator.example/nothing", new HttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				answer[0] = "ok " + t;
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				answer[0] = errorNo + " " + strMsg;
			}
		});
		// Polls while idling the main looper, so a callback delivered there can run, and fails
		// after 15 seconds.
		Host.waitFor(() -> answer[0] != null);
		// Starting the service points http.proxyHost and http.proxyPort at it. The path /nothing
		// matches none of its routes, so it answers status 404 with the body "not found".
		assertEquals("404 not found", answer[0]);
	}

	@Test
	public void anUnparsableAnswerParsesToNull() {
		// A body like the service's gateway page is expected to parse to null rather than throw.
		assertNull(Parser.getSingleton().getParserServiceEntity(GetPersonalInfoService.class, "<html>502</html>"));
	}

	@Test
	public void aRecognitionWithNoWordsGivesNoText() {
		assertEquals("", JsonUtil.parseVoice("{\"ws\":[{\"cw\":[]}]}"));
	}
}
