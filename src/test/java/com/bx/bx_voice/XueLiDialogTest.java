/*
 * Shows a XueLiDialog over a bare Activity with three languages. It checks the dialog's bottom
 * placement and its list rows, and that tapping row 1 hands 日语 to the listener and dismisses the
 * dialog.
 */
package com.bx.bx_voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ListView;

import com.bx.bx_voice.dialog.XueLiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A list of strings in a dialog at the bottom; a tap hands the string on and closes it. */
@RunWith(RobolectricTestRunner.class)
public class XueLiDialogTest {

	@Test
	public void tapHandsTheItemToTheListenerAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A one-element array lets the listener lambda record the chosen item.
		String[] chosen = new String[1];
		XueLiDialog dialog = new XueLiDialog(activity);
		dialog.setData(Arrays.asList("英语", "日语", "法语"));
		dialog.setOnDialogClickListener(item -> chosen[0] = item);
		dialog.show();

		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// Masking drops the horizontal bits: BOTTOM|CENTER_HORIZONTAL (0x51) masks to BOTTOM
		// (0x50).
		assertEquals(Gravity.BOTTOM, shown.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
		ListView list = shown.findViewById(R.id.lv_xueli);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("日语", Host.text(list.getAdapter().getView(1, null, list), R.id.tv_language));
		list.performItemClick(null, 1, 1);
		assertEquals("日语", chosen[0]);
		assertFalse(shown.isShowing());
	}
}
