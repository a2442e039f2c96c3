package com.bx.bx_voice;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** What the phone's radio hands the app: an SMS_RECEIVED intent with one SMS-DELIVER PDU (UCS-2 text). */
final class Sms {
	private Sms() {
	}

	static Intent deliver(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00); // no service centre address
		pdu.write(0x04); // SMS-DELIVER
		pdu.write(from.length());
		pdu.write(0x81); // unknown type, ISDN numbering
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2)
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		pdu.write(0x00); // protocol
		pdu.write(0x08); // UCS-2
		byte[] stamp = {0x62, 0x21, 0x71, 0x21, 0x43, 0x00, 0x00};
		pdu.write(stamp, 0, stamp.length);
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.write(text, 0, text.length);
		return new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] {pdu.toByteArray()})
				.putExtra("format", "3gpp");
	}
}
