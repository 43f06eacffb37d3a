/*
 * Checks the app update flow against a test server that may offer a version, forced or optional:
 * the prompt at startup, the manual check from the version screen, the download with its
 * notification, and handing the file to the package installer. The runner turns System.exit into a
 * SecurityException, so the quit button can be tested. UpdateDialog.downloading is static and is
 * reset before each test so that a download from one test cannot block another.
 */
package com.dramefen.mainmenu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dramefen.AppHost;
import com.dramefen.ExitTrapRunner;
import com.dramefen.common.ApkInstaller;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(ExitTrapRunner.class)
public class UpdateTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		// A leftover true flag would make later checks report that a download is running.
		UpdateDialog.downloading = false;
	}

	@Test
	public void withoutAnOfferTheStartGoesOnAndTheCheckSaysUpToDate() throws Exception {
		AppHost.startMain();
		// Without an offer, startup shows no update dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		VersionInfoActivity version = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
		version.findViewById(R.id.check_version_layout).performClick();
		AppHost.waitFor(() -> "已经是最新版本".equals(AppHost.lastToast()), 5000);
	}

	@Test
	public void forcedUpdateAtStartBlocksTheMainScreenUntilDownloaded() throws Exception {
		host.server.setUpdateOffered(true, true);
		// The main screen is built directly so the test can see it while the forced prompt waits.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("检测到新版本", text(dialog, R.id.title));
		assertTrue(text(dialog, R.id.content).contains("更新版本：2.0.0"));
		// A forced prompt cannot be dismissed by touching outside it, and the back key is consumed
		// without closing it.
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The quit button calls System.exit(0), which the runner turns into this exception; the
		// dialog stays up.
		SecurityException exit = assertThrows(SecurityException.class, () -> dialog.findViewById(R.id.right_btn).performClick());
		assertEquals("System.exit(0)", exit.getMessage());
		assertTrue(dialog.isShowing());
		// The main screen's content is never built while the forced prompt is up, nor after a
		// forced download.
		assertNull(main.findViewById(R.id.recommend));

		dialog.findViewById(R.id.left_btn).performClick();
		// Starting a forced download finishes the main screen.
		assertTrue(main.isFinishing());
		assertEquals("开始下载", AppHost.lastToast());
		AppHost.waitFor(() -> !UpdateDialog.downloading, 10000);
		assertNull(main.findViewById(R.id.recommend));
	}

	@Test
	public void offeredUpdateDownloadsWithProgressAndStartsTheInstaller() throws Exception {
		host.server.setUpdateOffered(true, false);
		MainActivity main = AppHost.startMain();
		Dialog onStart = ShadowDialog.getLatestDialog();
		assertTrue(onStart instanceof UpdateDialog && onStart.isShowing());
		onStart.findViewById(R.id.right_btn).performClick();
		// On an optional offer the right button only closes the prompt, and the main screen keeps
		// running.
		assertFalse(onStart.isShowing());
		assertFalse(main.isFinishing());

		VersionInfoActivity version = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
		Dialog dialog = check(version);
		dialog.findViewById(R.id.left_btn).performClick();
		assertEquals("开始下载", AppHost.lastToast());
		assertFalse(version.isFinishing());
		Notification note = notifications().getNotification(1);
		assertNotNull(note);
		// During the download notification 1 is shown and cannot be swiped away.
		assertEquals(Notification.FLAG_NO_CLEAR, note.flags & Notification.FLAG_NO_CLEAR);
		version.findViewById(R.id.check_version_layout).performClick();
		// Checking again while downloading shows a toast instead of a second prompt.
		assertEquals("正在下载新版本", AppHost.lastToast());

		AppHost.waitFor(() -> !UpdateDialog.downloading, 10000);
		assertEquals("示例应用下载成功", AppHost.lastToast());
		// The notification captured at the start now reads 100 percent when its view is inflated.
		View bar = note.contentView.apply(version, new FrameLayout(version));
		assertEquals("100%", text(bar, R.id.percent));
		assertEquals(100, ((ProgressBar) bar.findViewById(R.id.download_progressbar)).getProgress());
		assertNull(notifications().getNotification(1));
		File apk = new File(ApkInstaller.installDir + "sinceUpgrade.apk");
		// The test server sends 24 << 20 bytes, 25,165,824, and the file must hold all of them.
		assertEquals(24 << 20, apk.length());
		Intent install = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install screen is started from the application context, so it carries
		// FLAG_ACTIVITY_NEW_TASK along with the apk type and file URI.
		assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void failedDownloadIsReportedAndAllowsANewCheck() throws Exception {
		host.server.setUpdateOffered(true, true);
		VersionInfoActivity version = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
		Dialog dialog = check(version);
		dialog.findViewById(R.id.right_btn).performClick();
		assertFalse(dialog.isShowing());
		dialog = check(version);
		// Stopping the server before the download starts makes it fail: a failure toast, the flag
		// cleared, no notification and no installer; a new check then reports a network error.
		host.server.stop();
		dialog.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> "下载失败".equals(AppHost.lastToast()), 10000);
		assertFalse(UpdateDialog.downloading);
		assertNull(notifications().getNotification(1));
		assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
		version.findViewById(R.id.check_version_layout).performClick();
		AppHost.waitFor(() -> "网络连接错误".equals(AppHost.lastToast()), 10000);
	}

	/**
	 * Remembers the previous dialog so the wait only accepts a new update prompt, not one already
	 * shown.
	 */
	private static Dialog check(VersionInfoActivity version) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		version.findViewById(R.id.check_version_layout).performClick();
		AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != before, 5000);
		return ShadowDialog.getLatestDialog();
	}

	private static org.robolectric.shadows.ShadowNotificationManager notifications() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}
}
