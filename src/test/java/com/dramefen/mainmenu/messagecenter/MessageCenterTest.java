/*
 * Drives the message center end to end for a logged-in account: it opens the screen from a menu
 * row that is laid out hidden, waits for the message list to fill, and then uses the swipe menu on
 * the first message to open it and later to delete it. Each step checks both the adapter count and
 * the bound row views, so the list must have been laid out, which is what the waits allow for.
 */
package com.dramefen.mainmenu.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dramefen.AppHost;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.ui.swipemenulistview.SwipeMenuListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		// Messages belong to an account, so the session is opened before every test.
		host.login("test@example.com");
	}

	@Test
	public void hiddenMenuRowOpensMessagesThatSwipeToOpenOrDelete() throws Exception {
		MainActivity main = AppHost.startMain();
		View entry = main.findViewById(R.id.messagecenter_layout);
		// The entry row is hidden, yet performClick still runs its click listener, which the next
		// step relies on.
		assertEquals(View.GONE, entry.getVisibility());
		entry.performClick();
		MessageCenterActivity center = (MessageCenterActivity) AppHost.follow(main);
		assertEquals("消息中心", text(center, R.id.title));
		SwipeMenuListView list = (SwipeMenuListView) center.findViewById(R.id.message_listview);
		// Child index 1 holds the first message here, so the test waits until more than two
		// children are attached before reading rows.
		AppHost.waitFor(() -> list.getChildCount() > 2, 5000);
		assertEquals(17, list.getAdapter().getCount());
		assertEquals("系统消息1", title(list.getChildAt(1)));
		assertEquals(R.drawable.message_noread_icon, stateIcon(list.getChildAt(1)));

		View row = list.getChildAt(1);
		swipeLeft(list, row);
		assertTrue(row.getScrollX() > 0);
		// View id 1 in the swiped row is the first menu button; one click both closes the menu,
		// bringing the scroll back to 0, and opens the message screen.
		row.findViewById(1).performClick();
		assertEquals(0, row.getScrollX());
		Activity info = AppHost.follow(center);
		assertEquals("消息", text(info, R.id.title));
		// The read icon only shows once the row has been bound again, hence the wait instead of a
		// direct check.
		AppHost.waitFor(() -> stateIcon(list.getChildAt(1)) == R.drawable.message_readed_icon, 2000);

		swipeLeft(list, list.getChildAt(1));
		list.getChildAt(1).findViewById(2).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定删除该消息？", text(confirm, R.id.content));
		// right_btn dismisses without deleting, so the count stays 17 and the still-open menu can
		// be clicked again.
		confirm.findViewById(R.id.right_btn).performClick();
		assertEquals(17, list.getAdapter().getCount());
		list.getChildAt(1).findViewById(2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
		assertEquals("删除成功", AppHost.lastToast());
		assertEquals(16, list.getAdapter().getCount());
		AppHost.waitFor(() -> "系统消息2".equals(title(list.getChildAt(1))), 2000);
	}

	/**
	 * Fakes a left swipe across the row's vertical middle: down 10 px inside the right edge, ten
	 * moves of 60 px at 10 ms steps, then up 600 px to the left at 120 ms.
	 */
	private static void swipeLeft(SwipeMenuListView list, View row) {
		float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 600, y, 0));
		// Runs the work queued on the main looper so the row's scroll has settled before the
		// caller checks it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String title(View row) {
		return text(row, R.id.message_title);
	}

	private static int stateIcon(View row) {
		// Reports the drawable resource the state icon was created from, so read and unread can be
		// compared by id.
		return shadowOf(((ImageView) row.findViewById(R.id.message_state_icon)).getDrawable()).getCreatedFromResId();
	}
}
