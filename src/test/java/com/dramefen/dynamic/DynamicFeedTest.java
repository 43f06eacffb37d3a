package com.dramefen.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.grouphome.dynamic.LeaveWordDetailActivity;
import com.dramefen.grouphome.main.GroupHomeActivity;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {
	AppHost host;

	@Before
	public void setUp() throws Exception {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.close();
	}

	static MainActivity openFeed() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.dynamic).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.dynamic_listview) != null
				&& main.findViewById(R.id.dynamic_listview).getVisibility() == View.VISIBLE, 10000);
		return main;
	}

	static DynamicListAdapter adapter(MainActivity main) {
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.dynamic_listview)).c();
		return (DynamicListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View row(DynamicListAdapter adapter, int type) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((DynamicFeed) adapter.getItem(i)).type == type) {
				return adapter.getView(i, null, null);
			}
		}
		throw new AssertionError("no row of type " + type);
	}

	static void scrollToEnd(ListView list) {
		AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
		int total = list.getAdapter().getCount();
		l.onScroll(list, total - 5, 5, total);
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void feedShowsThreeRowKindsAndEachOpensItsScreen() throws Exception {
		host.login("test@example.com");
		MainActivity main = openFeed();
		DynamicListAdapter adapter = adapter(main);
		assertEquals("动态", ((TextView) main.findViewById(R.id.title)).getText().toString());
		assertEquals(10, adapter.getCount());

		View purchase = row(adapter, 1);
		View article = row(adapter, 2);
		View message = row(adapter, 3);
		AppHost.waitFor(() -> ((ImageView) purchase.findViewById(R.id.dynamic_detail_icon)).getDrawable() instanceof BitmapDrawable
				&& ((LinearLayout) purchase.findViewById(R.id.buy_user_layout)).getChildCount() > 0, 10000);
		assertTrue(((TextView) purchase.findViewById(R.id.dynamic_detail_title)).getText().length() > 0);
		assertTrue(((TextView) article.findViewById(R.id.dynamic_article_title)).getText().toString().startsWith("游戏资讯"));
		assertTrue(((TextView) message.findViewById(R.id.dynamic_leaveworld_user_name)).getText().length() > 0);

		purchase.findViewById(R.id.dynamic_detail_layout).performClick();
		assertEquals(GroupPurchaseDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		article.findViewById(R.id.dynamic_article_layout).performClick();
		assertEquals(InformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		message.findViewById(R.id.dynamic_leaveworld_layout).performClick();
		assertEquals(GroupHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(LeaveWordDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedPagesUntilTheServerTotal() throws Exception {
		host.login("test@example.com");
		MainActivity main = openFeed();
		DynamicListAdapter adapter = adapter(main);
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.dynamic_listview)).c();
		for (int expected : new int[] {20, 30, 40, 41}) {
			scrollToEnd(list);
			AppHost.waitFor(() -> adapter.getCount() == expected && !adapter.loadingMore, 10000);
		}
		assertTrue(adapter.hasMore);
		scrollToEnd(list);
		assertEquals(41, adapter.getCount());
		assertTrue(!adapter.loadingMore);
	}
}
