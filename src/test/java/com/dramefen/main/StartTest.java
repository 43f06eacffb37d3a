/*
 * Exercises how MainActivity starts. On first launch it shows the welcome pager, and the recommend
 * and dynamic tabs each show a one-time guide. Otherwise a stored account is signed in during the
 * splash. Tests build MainActivity directly, then wait for either the welcome activity it starts
 * or the recommend tab to appear. The guide flags are static on the fragments, so setUp clears
 * them and each test starts with no guide shown.
 */
package com.dramefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dramefen.AppHost;
import com.dramefen.common.PreferenceUtils;
import com.dramefen.common.RsaEncryptor;
import com.dramefen.dynamic.DynamicFragment;
import com.dramefen.recommend.RecommendFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		RecommendFragment.guideShown = RecommendFragment.guideShowing = false;
		DynamicFragment.guideShown = DynamicFragment.guideShowing = false;
	}

	@Test
	public void firstLaunchPassesTheWelcomeGuideToTheRecommendTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A lambda can only capture effectively final locals, so the started activity is passed
		// out through a one-slot array, polled for up to 30000 ms.
		Activity[] next = {null};
		AppHost.waitFor(() -> (next[0] = AppHost.follow(main)) != null, 30000);
		WelcomeActivity welcome = (WelcomeActivity) next[0];
		assertEquals(2, welcome.pageTabs.getChildCount());
		assertDots(welcome, R.drawable.welcome_dot_selected, R.drawable.welcome_dot_unselected);
		// Back on the welcome pager is ignored: the activity keeps running and the jump button is
		// still there.
		welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(welcome.isFinishing());
		assertNotNull(welcome.findViewById(R.id.jump_btn));

		// Dragging left from x 300 to 100 moves past the first page, so the pager lands on item 1
		// and the dots swap.
		swipe(welcome.viewPager, 300, 100);
		assertEquals(1, welcome.viewPager.getCurrentItem());
		assertDots(welcome, R.drawable.welcome_dot_unselected, R.drawable.welcome_dot_selected);
		welcome.findViewById(R.id.immediately_experience).performClick();
		assertTrue(welcome.isFinishing());
		// The welcome screen's close is reported back to main as RESULT_CANCELED with no data,
		// after which main shows the recommend tab.
		shadowOf(main).receiveResult(welcome.getIntent(), Activity.RESULT_CANCELED, null);
		AppHost.waitFor(() -> main.findViewById(R.id.recommend) != null, 5000);
		assertTrue(main.findViewById(R.id.recommend).isSelected());
		assertNotNull(main.findViewById(R.id.recommend_listview));

		View recommendGuide = main.findViewById(R.id.recommend_guid);
		assertEquals(View.VISIBLE, recommendGuide.getVisibility());
		// A touch anywhere on the activity dismisses the guide that is showing.
		touch(main);
		assertEquals(View.GONE, recommendGuide.getVisibility());
		main.findViewById(R.id.dynamic).performClick();
		View dynamicGuide = main.findViewById(R.id.dynamic_guid);
		assertEquals(View.VISIBLE, dynamicGuide.getVisibility());
		touch(main);
		assertEquals(View.GONE, dynamicGuide.getVisibility());
		main.findViewById(R.id.recommend).performClick();
		// Coming back to recommend must not bring its guide back once it was dismissed.
		assertEquals(View.GONE, recommendGuide.getVisibility());
	}

	@Test
	public void storedLoginSignsInDuringTheSplashAndSkipsTheWelcomeGuide() throws Exception {
		// Turning off firstLaunch skips the welcome pager, so the stored login is the only thing
		// that happens at start.
		GroupPurchaseApplication.firstLaunch = false;
		storeLogin("lily@example.com");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.waitFor(() -> main.findViewById(R.id.recommend) != null, 30000);
		// No activity may have been started, so neither the welcome pager nor login appeared.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(2, UserManager.userId);
		assertEquals("莉莉", text(main, R.id.nickname));
		assertEquals("3", text(main, R.id.level));
		// The server must see the same caller as the signed-in user id, 2.
		assertEquals(2, host.server.caller());
	}

	@Test
	public void failedAutoLoginStartsLoggedOut() throws Exception {
		GroupPurchaseApplication.firstLaunch = false;
		storeLogin("gone@example.com");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.waitFor(() -> main.findViewById(R.id.recommend) != null, 30000);
		assertEquals(0, UserManager.userId);
		assertEquals("", text(main, R.id.nickname));
	}

	private static void storeLogin(String email) {
		AutoLoginInfo info = new AutoLoginInfo();
		info.account = email;
		// The password is stored in its RsaEncryptor form, not as the plain text.
		info.password = RsaEncryptor.encrypt("secret");
		PreferenceUtils.putObject(RuntimeEnvironment.getApplication(), "SHAREDPREFERENCE_KEY_AUTOLOGININFO", info);
	}

	private static void assertDots(WelcomeActivity welcome, int... backgrounds) {
		for (int i = 0; i < backgrounds.length; i++)
			assertEquals(backgrounds[i], shadowOf(welcome.pageTabs.getChildAt(i).getBackground()).getCreatedFromResId());
	}

	/**
	 * Sends down, two moves and up along y 200 over 30 ms; for 300 to 100 the middle move is at x
	 * 200.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	private static void touch(Activity activity) {
		long t = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10) is enough to dismiss the guides checked above.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}
}
