/*
 * Contract for a titled dialog backed by an adapter, shown on demand, with an ok/cancel listener.
 */
package com.bx.bx_voice.dialog;

import android.widget.Adapter;

public interface IDialog {
	void setTitle(String title);

	String getTitle();

	void setAdapter(Adapter adapter);

	void show();

	void setOnClickDialogListener(OnClickDialogListener listener);
}
