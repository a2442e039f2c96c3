/*
 * Shows a title-less dialog anchored to the bottom of the screen with the layout a subclass puts
 * in layoutRid.
 */
package com.bx.bx_voice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * 底部弹出对话框的基类，子类设置 layoutRid
 */
public class BaseDialog {
	protected Context context;
	protected Dialog dialog;
	/** 对话框的布局 */
	protected int layoutRid;

	public BaseDialog(Context context) {
		this.context = context;
	}

	public void show() {
		// A new Dialog is built on each call to show, replacing the dialog field.
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutRid);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}
}
