/*
 * Tests the main screen's update offer, its storage permission answers, the drawer with its avatar
 * picker and the exit dialog, each after signing in a phone of its own. The update check reads
 * version, content and downloadUrl from the service's 1003003 answer, so tests steer it through
 * the service's public fields. VoiceServiceStandIn is a single instance for the whole JVM, so the
 * @After method puts those fields back.
 */
package com.bx.bx_voice;

import static com.bx.bx_voice.Host.click;
import static com.bx.bx_voice.Host.text;
import static com.bx.bx_voice.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bx.bx_voice.activity.LoginActivity;
import com.bx.bx_voice.activity.MainActivity;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.widget.XinDeImageSelectActivity;
import com.bx.standin.VoiceServiceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The update check, the drawer with the avatar, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {
	/**
	 * Host.service() returns the one shared instance and starts it on first use.
	 */
	private final VoiceServiceStandIn service = Host.service();

	/**
	 * Resetting after every test keeps a raised version or an unreadable flag from reaching the
	 * next test.
	 */
	@After
	public void noUpdate() {
		service.version = "1.0";
		service.content = "修复了一些问题";
		service.unreadable = false;
	}

	@Test
	public void newerVersionIsOfferedAndOnlyASignedApkWouldBeInstalled() {
		// A version above the default 1.0 makes the main screen offer the update, showing
		// 版本更新(2.0) and this content.
		service.version = "2.0";
		service.content = "新增希腊语";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = Host.signIn("13700000001").get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("版本更新(2.0)", text(offer.getWindow().getDecorView(), R.id.tv_title_bugger));
		assertEquals("新增希腊语", text(offer.getWindow().getDecorView(), R.id.tv_content_bugger));
		assertTrue(offer.findViewById(R.id.tv_cancel_bugger).performClick());
		assertFalse(offer.isShowing());

		// A second main screen checks the version again and shows a new dialog, which is why the
		// wait compares against the first dialog object.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
		// Accepting asks for WRITE_EXTERNAL_STORAGE with request code 111.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_ok_bugger).performClick());
		ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
		assertEquals(111, asked.requestCode);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

		// 0 is PERMISSION_GRANTED, and granting it starts the download. The service serves
		// downloadBytes, which are the text "not an apk" by default.
		main.onRequestPermissionsResult(111, asked.requestedPermissions, new int[] {0});
		Dialog progress = ShadowDialog.getLatestDialog();
		ProgressBar bar = progress.findViewById(R.id.update_progress);
		// The progress bar reaches 100 and the dialog closes even though the bytes are no APK.
		waitFor(() -> !progress.isShowing());
		assertEquals(100, bar.getProgress());
		// The downloaded file must be gone afterwards, and no ACTION_VIEW intent, which would
		// install it, may have been started.
		assertFalse(new File(Environment.getExternalStorageDirectory(), MainActivity.APKNAME).exists());
		for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
			assertNotEquals(Intent.ACTION_VIEW, started.getAction());
	}

	@Test
	public void anUnreadableVersionAnswerLeavesTheMainScreenAsItIs() {
		Host.signIn("13700000005");
		service.unreadable = true;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		long until = System.currentTimeMillis() + 2000;
		// A condition on the clock turns waitFor into a 2 s pause that keeps the main looper
		// running. During it the service answers service.do with an HTML page, and the screen must
		// neither finish nor show any AlertDialog.
		waitFor(() -> System.currentTimeMillis() > until);
		assertFalse(main.isFinishing());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void permissionAnswersOnlyARefusedUpdateClosesTheApp() {
		MainActivity main = Host.signIn("13700000002").get();
		String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		// -1 is PERMISSION_DENIED. A denial for request code 100 is ignored, while a denial for
		// the update's 111 shows a toast and finishes the screen.
		main.onRequestPermissionsResult(100, storage, new int[] {-1});
		assertFalse(main.isFinishing());
		main.onRequestPermissionsResult(111, storage, new int[] {-1});
		assertEquals("未获得所需权限，应用即将退出", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
	}

	@Test
	public void drawerOpensAndThePickedAvatarShowsUpright() throws Exception {
		// Writes a 40×20 JPEG and tags it ROTATE_90 in EXIF, so an upright display must be 20 wide
		// and 40 high.
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();

		MainActivity main = Host.signIn("13700000003").get();
		click(main, R.id.img_back);
		DrawerLayout drawer = main.findViewById(R.id.id_drawerlayout);
		// the host draws frames, and each frame moves the sliding drawer on
		waitFor(() -> {
			drawer.computeScroll();
			return drawer.isDrawerOpen(Gravity.LEFT);
		});

		click(main, R.id.sdv_head);
		// The avatar click starts the picker for a result, with the extra key set to 1.
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(1, pick.getIntExtra("key", 0));
		Activity picker = Robolectric.buildActivity(XinDeImageSelectActivity.class, pick).setup().get();
		GridView grid = picker.findViewById(R.id.grid_images);
		// Only photo.jpg exists at this point, so the grid shows a single image.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// Hands the picker's result intent back to the main screen as its activity result.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Bitmap shown = ((BitmapDrawable) main.<ImageView>findViewById(R.id.sdv_head).getDrawable()).getBitmap();
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());
		assertEquals(photo.getPath(), MyApplication.get(main).getLoginState().getHeadimg());

		// a picked file that is no picture decodes to nothing, as on a phone, and leaves the avatar as it was
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		File broken = new File(photo.getParentFile(), "broken.jpg");
		try (FileOutputStream out = new FileOutputStream(broken)) {
			out.write("not a picture".getBytes());
		}
		// The main screen reads the picked path from the select_result string list, so a
		// hand-built intent can carry the broken file.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(broken.getPath()))));
		assertEquals(photo.getPath(), MyApplication.get(main).getLoginState().getHeadimg());
	}

	@Test
	public void exitDialogCancelsOrLogsOut() {
		MainActivity main = Host.signIn("13700000004").get();
		// The exit dialog's tv_cancel only closes it. Its tv_oks clears the authCode, starts
		// LoginActivity and finishes the main screen.
		click(main, R.id.ll_exist);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.findViewById(R.id.tv_cancel).performClick());
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());

		click(main, R.id.ll_exist);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_oks).performClick());
		assertEquals("", MyApplication.get(main).getLoginState().getAuthCode());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
