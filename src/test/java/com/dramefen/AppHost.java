package com.dramefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;
import com.dramefen.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The host's part of a run, as a test rule: the server stand-in, install-time permissions, started activities, screenshots. */
public final class AppHost extends ExternalResource {

	public final StubServer server = new StubServer();

	@Override
	protected void before() throws Exception {
		System.setProperty("api.base", server.start(0));
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		if (info.requestedPermissions != null)
			shadowOf(app).grantPermissions(info.requestedPermissions);
		UserManager.clearSession();
	}

	@Override
	protected void after() {
		UserManager.clearSession();
		server.stop();
	}

	/** Signs in through the app's own requests, as the splash's auto-login does. */
	public void login(String email) throws Exception {
		JSONObject login = HttpHelper.requestJson(ApiRequests.loginRequest(email, "secret"));
		UserManager.userId = login.getInt("user_id");
		UserManager.loadUserInfo(HttpHelper.requestJson(ApiRequests.getUserInfoRequest(UserManager.userId)));
	}

	/** Launches the app and goes past the splash (and the welcome guide of a first launch) to the main screen. */
	public static MainActivity startMain() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity[] welcome = {null};
		waitFor(() -> main.findViewById(R.id.recommend) != null || (welcome[0] = follow(main)) != null, 30000);
		if (welcome[0] != null) {
			welcome[0].findViewById(R.id.jump_btn).performClick();
			shadowOf(main).receiveResult(welcome[0].getIntent(), Activity.RESULT_CANCELED, null);
			waitFor(() -> main.findViewById(R.id.recommend) != null, 5000);
		}
		return main;
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(Dialog dialog, int id) {
		return text(dialog.getWindow().getDecorView(), id);
	}

	public static String lastToast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Runs the main looper, with the app's background threads going on, until the condition holds. */
	public static void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** Starts the activity that the given one asked for, as the system would. */
	public static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null)
			return null;
		try {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
