/*
 * Callbacks for a dialog's cancel and ok buttons, each given the dialog.
 */
package com.bx.bx_voice.dialog;

public interface OnClickDialogListener {
	void cancleClick(BaseDialog dialog);

	void okClick(BaseDialog dialog);
}
