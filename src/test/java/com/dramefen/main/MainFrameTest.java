/*
 * Drives the main screen: switching tabs between fragments, the sliding menu's rows and entries,
 * and the double-back exit. Each test starts MainActivity through AppHost and acts through clicks
 * and key events. It then checks fragment visibility, menu state or the next started activity.
 * MainActivity's static fields carry state between tests, so setUp clears backPressedOnce before
 * every test.
 */
package com.dramefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dramefen.AppHost;
import com.dramefen.ExitTrapRunner;
import com.dramefen.mainmenu.burse.BurseActivity;
import com.dramefen.mainmenu.coupon.CouponActivity;
import com.dramefen.mainmenu.material.MaterialActivity;
import com.dramefen.mainmenu.mypurchase.MyPurchaseActivity;
import com.dramefen.mainmenu.set.SetActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ExitTrapRunner.class)
public class MainFrameTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		// backPressedOnce is static, so a press left from an earlier test would make the first
		// back press here exit at once.
		MainActivity.backPressedOnce = false;
	}

	@Test
	public void tabsShowOneFragmentEachCreatedOnce() throws Exception {
		MainActivity main = AppHost.startMain();
		FragmentManager fm = main.getSupportFragmentManager();
		Fragment recommend = fm.findFragmentByTag("RecommendFragment");
		click(main, R.id.dynamic);
		Fragment dynamic = fm.findFragmentByTag("DynamicFragment");
		assertTrue(main.findViewById(R.id.dynamic).isSelected());
		assertFalse(main.findViewById(R.id.recommend).isSelected());
		assertTrue(recommend.isHidden());
		assertFalse(dynamic.isHidden());
		// The dynamic tab's own head view must open the sliding menu, and back must close it
		// again.
		assertHeadOpensMenu(main);
		click(main, R.id.grouppurchase);
		Fragment group = fm.findFragmentByTag("GroupPurchaseFragment");
		assertTrue(dynamic.isHidden());
		assertFalse(group.isHidden());
		assertHeadOpensMenu(main);
		click(main, R.id.recommend);
		click(main, R.id.dynamic);
		// Returning to a tab must give back the same fragment instances found the first time, so
		// tabs are shown and hidden rather than recreated.
		assertSame(recommend, fm.findFragmentByTag("RecommendFragment"));
		assertSame(dynamic, fm.findFragmentByTag("DynamicFragment"));
		assertTrue(recommend.isHidden());
		assertTrue(group.isHidden());
		assertFalse(dynamic.isHidden());
	}

	@Test
	public void menuShowsTheUserAndOpensEachEntry() throws Exception {
		host.login("test@example.com");
		MainActivity main = AppHost.startMain();
		// slidingMenu is static, and its first child is the menu view whose rows are checked
		// below.
		View menu = MainActivity.slidingMenu.getChildAt(0);
		assertEquals("小明", text(menu, R.id.nickname));
		assertEquals("5", text(menu, R.id.level));
		// Polls for up to 5000 ms until the head icon holds a TransitionDrawable, which marks the
		// avatar as loaded.
		AppHost.waitFor(() -> ((ImageView) menu.findViewById(R.id.head_icon)).getDrawable() instanceof TransitionDrawable, 5000);

		main.findViewById(R.id.head).performClick();
		assertTrue(MainActivity.slidingMenu.isMenuShowing());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// With the menu open, back closes the menu and must not finish the activity; the menu key
		// then toggles it open and shut.
		key(main, KeyEvent.KEYCODE_BACK);
		assertFalse(MainActivity.slidingMenu.isMenuShowing());
		assertFalse(main.isFinishing());
		key(main, KeyEvent.KEYCODE_MENU);
		assertTrue(MainActivity.slidingMenu.isMenuShowing());
		key(main, KeyEvent.KEYCODE_MENU);
		assertFalse(MainActivity.slidingMenu.isMenuShowing());

		assertOpens(main, menu, R.id.my_grouppurchase_layout, MyPurchaseActivity.class);
		assertOpens(main, menu, R.id.burse_layout, BurseActivity.class);
		assertOpens(main, menu, R.id.coupon_layout, CouponActivity.class);
		assertOpens(main, menu, R.id.head_layout, MaterialActivity.class);
		assertOpens(main, menu, R.id.set_layout, SetActivity.class);
		// These rows exist in the menu layout but stay GONE even for a logged-in user.
		for (int hidden : new int[] {R.id.messagecenter_layout, R.id.addresslist_layout, R.id.game_layout, R.id.label_layout})
			assertEquals(View.GONE, menu.findViewById(hidden).getVisibility());
	}

	@Test
	public void loggedOutGatedMenuEntriesOpenLogin() throws Exception {
		MainActivity main = AppHost.startMain();
		View menu = MainActivity.slidingMenu.getChildAt(0);
		assertEquals("", text(menu, R.id.nickname));
		for (int gated : new int[] {R.id.my_grouppurchase_layout, R.id.burse_layout, R.id.coupon_layout, R.id.head_layout})
			assertOpens(main, menu, gated, LoginActivity.class);
		assertOpens(main, menu, R.id.set_layout, SetActivity.class);
	}

	@Test
	public void secondBackWithinTwoSecondsExits() throws Exception {
		MainActivity main = AppHost.startMain();
		key(main, KeyEvent.KEYCODE_BACK);
		assertEquals(main.getString(R.string.click_exit_tip), AppHost.lastToast());
		assertFalse(main.isFinishing());
		// Sleeping 2300 ms lets the two-second window from the first press lapse, so the next
		// press only repeats the tip; the press after that falls inside its window and exits.
		Thread.sleep(2300);
		key(main, KeyEvent.KEYCODE_BACK);
		assertFalse(main.isFinishing());
		try {
			key(main, KeyEvent.KEYCODE_BACK);
			fail("no exit");
		} catch (SecurityException exit) {
			assertEquals("System.exit(0)", exit.getMessage());
		}
		assertTrue(main.isFinishing());
	}

	private static void click(MainActivity main, int id) {
		main.findViewById(id).performClick();
		// Fragment transactions run on the main looper, so it is drained before the caller looks
		// fragments up by tag.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertHeadOpensMenu(MainActivity main) {
		// The visible child of the container is the current tab's page; clicking its own head view
		// must open the menu, and back closes it again.
		ViewGroup container = (ViewGroup) main.findViewById(R.id.container);
		for (int i = 0; i < container.getChildCount(); i++)
			if (container.getChildAt(i).getVisibility() == View.VISIBLE)
				container.getChildAt(i).findViewById(R.id.head).performClick();
		assertTrue(MainActivity.slidingMenu.isMenuShowing());
		key(main, KeyEvent.KEYCODE_BACK);
		assertFalse(MainActivity.slidingMenu.isMenuShowing());
	}

	private static void key(MainActivity main, int code) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	private static void assertOpens(MainActivity main, View menu, int entry, Class<?> screen) {
		menu.findViewById(entry).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activity started by this click.
		assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
