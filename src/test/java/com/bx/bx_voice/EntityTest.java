package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bx.bx_voice.entity.deleteRecode.DelRecordListClient;
import com.bx.bx_voice.entity.getRecode.GetRecordListService;
import com.bx.bx_voice.entity.personalInfo.GetPersonalInfoService;
import com.bx.bx_voice.entity.update.VersionUpdateServiceEntity;
import com.bx.bx_voice.util.JsonUtil;
import com.bx.frame.parser.Parser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.Arrays;

/** The rules the service's answers and the app's requests rest on: the form field, parsing, defaults. */
@RunWith(RobolectricTestRunner.class)
public class EntityTest {

	@Test
	public void requestGoesAsJsonInTheBxjsonField() throws Exception {
		DelRecordListClient client = new DelRecordListClient();
		client.setAuthCode("a1");
		client.setMarktid(Arrays.asList("3", "4"));
		String form = client.getHttpParams().toFormString();
		assertEquals("bxjson", form.substring(0, form.indexOf('=')));
		JSONObject sent = new JSONObject(URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8"));
		assertEquals("1003005", sent.getString("action"));
		assertEquals("a1", sent.getString("authCode"));
	}

	@Test
	public void answersParseIntoEntitiesOrNull() {
		Parser parser = Parser.getSingleton();
		assertNull(parser.getParserServiceEntity(GetPersonalInfoService.class, "<html>502</html>"));
		assertNull(parser.getParserServiceEntity(GetPersonalInfoService.class, ""));

		GetPersonalInfoService info = (GetPersonalInfoService) parser.getParserServiceEntity(GetPersonalInfoService.class,
				"{\"Status\":\"2001002\",\"results\":{\"viewnum\":\"3\",\"flag\":1,\"phone\":\"13800138000\"}}");
		assertEquals("2001002", info.getStatus());
		assertEquals(3, info.getResults().getViewnum());
		assertEquals(1, info.getResults().getFlag());
		assertEquals("13800138000", info.getResults().getPhone());

		VersionUpdateServiceEntity update = (VersionUpdateServiceEntity) parser.getParserServiceEntity(VersionUpdateServiceEntity.class,
				"{\"version\":\"2.0\",\"downloadUrl\":\"http://host/a.apk\"}");
		assertEquals("4003003", update.getStatus());
		assertEquals("2.0", update.getVersion());
		assertEquals("http://host/a.apk", update.getDownloadUrl());

		GetRecordListService list = (GetRecordListService) parser.getParserServiceEntity(GetRecordListService.class,
				"{\"status\":\"2003004\",\"language\":[{\"languagename\":\"英语\",\"record\":[{\"recordid\":\"7\",\"code\":\"en\"}]}]}");
		assertEquals("英语", list.getLanguage().get(0).getLanguagename());
		assertEquals("7", list.getLanguage().get(0).getRecord().get(0).getRecordid());
	}

	@Test
	public void recognisedWordsAreJoined() {
		assertEquals("早上好", JsonUtil.parseVoice("{\"ws\":[{\"cw\":[{\"w\":\"早上\"},{\"w\":\"早晨\"}]},{\"cw\":[{\"w\":\"好\"}]}]}"));
		assertEquals("", JsonUtil.parseVoice("{\"ws\":[{\"cw\":[]}]}"));
		assertEquals("", JsonUtil.parseVoice(null));
	}
}
