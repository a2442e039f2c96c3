/*
 * Fills the given EditText with the first run of digits found in a received SMS.
 */
package com.bx.bx_voice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信广播接收者：收到验证码短信后自动填入输入框
 */
public class SMSReceiver extends BroadcastReceiver {
    private EditText mEditText;

    public SMSReceiver(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 短信可能被拆成多段，拼成完整内容
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            // Null parts are skipped, so the remaining parts still join into one text.
            if (message != null) {
                body.append(message.getMessageBody());
            }
        }
        // 取第一串4到8位的数字作为验证码
        Matcher matcher = Pattern.compile("\\d{4,8}").matcher(body);
        // The pattern takes up to 8 digits from the first run of 4 or more. For example, "code
        // 123456 in 5 min" gives "123456" and "1234567890" gives "12345678"; runs of 1 to 3 digits
        // are passed over.
        if (matcher.find()) {
            mEditText.setText(matcher.group());
        }
    }
}
