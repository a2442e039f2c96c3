/*
 * Sets up a title-less dialog with the dialog_exit layout and nothing else.
 */
package com.bx.bx_voice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bx.bx_voice.R;

/**
 * 退出登录对话框，按钮的点击由调用者设置
 */
public class ExitDialog extends Dialog {

	public ExitDialog(Context context) {
		super(context);
		// requestWindowFeature has to run before setContentView, because the platform rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_exit);
	}
}
