/*
 * Exercises the group purchase tab of MainActivity: the first page, loading more through the
 * footer, pull-to-refresh, the type and sort popups, and retry after a failed first load.
 * adapter() unwraps the HeaderViewListAdapter around the PullToRefreshListView's inner list to
 * reach PurchaseListAdapter's items and pageIndex. pick() opens one popup cell and clicks one
 * option row. A failed load is produced by pointing the api.base system property at a /down path
 * under the test server and then restoring the server's base URL before the retry.
 */
package com.dramefen.grouppurchase.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseListTest {
	@Rule
	public final AppHost host = new AppHost();

	private MainActivity openTab() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.grouppurchase).performClick();
		// The list view exists only after the tab is clicked, so the test waits until findViewById
		// stops returning null.
		AppHost.waitFor(() -> main.findViewById(R.id.grouppurchase_listview) != null, 5000);
		return main;
	}

	private static PurchaseListAdapter adapter(MainActivity main) {
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.grouppurchase_listview)).getRefreshableView();
		return (PurchaseListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static void pick(MainActivity main, int cell, int option) throws Exception {
		main.findViewById(cell).performClick();
		// The popup is the latest PopupWindow Robolectric recorded for the application; the
		// option's main_layout child takes the click, and the popup must be closed afterwards.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView options = (ListView) popup.getContentView().findViewById(R.id.list);
		options.getAdapter().getView(option, null, options).findViewById(R.id.main_layout).performClick();
		assertTrue(!popup.isShowing());
	}

	private static String ids(PurchaseListAdapter adapter) {
		StringBuilder s = new StringBuilder();
		// The items are read as Object and cast to PurchaseItem; the ids are joined by spaces with
		// the trailing space trimmed, e.g. "11 12 13 14".
		for (Object o : adapter.items)
			s.append(((PurchaseItem) o).purchaseId).append(' ');
		return s.toString().trim();
	}

	@Test
	public void tabListsPurchasesPagesAndRefreshes() throws Exception {
		MainActivity main = openTab();
		PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.grouppurchase_listview);
		AppHost.waitFor(() -> pull.getVisibility() == View.VISIBLE, 10000);
		PurchaseListAdapter adapter = adapter(main);
		assertEquals(10, adapter.getCount());
		assertEquals("团购", ((TextView) ((View) pull.getParent().getParent()).findViewById(R.id.title)).getText().toString());

		// A footer click loads page 2, adding 4 rows to the first 10 for 14 in all.
		adapter.footerView.getView().performClick();
		AppHost.waitFor(() -> adapter.getCount() == 14, 10000);
		assertEquals(2, adapter.pageIndex);

		// A synthetic drag with one down time, from y 100 to 900, pulls the list far enough to
		// refresh; the refresh drops back to one page: 10 rows and pageIndex 1.
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_MOVE, 100, 900, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 900, 0));
		AppHost.waitFor(() -> adapter.getCount() == 10, 10000);
		assertEquals(1, adapter.pageIndex);
	}

	@Test
	public void typeAndSortPopupsReloadTheListFilteredAndSortedByTheServer() throws Exception {
		MainActivity main = openTab();
		PurchaseListAdapter adapter = adapter(main);
		AppHost.waitFor(() -> adapter.getCount() == 10, 10000);

		// Option 5 of the type popup narrows the list to four purchases.
		pick(main, R.id.grouptype_layout, 5);
		AppHost.waitFor(() -> adapter.getCount() == 4, 10000);
		assertEquals("0元购", text(main, R.id.grouptype_text));
		assertEquals("11 12 13 14", ids(adapter));

		pick(main, R.id.sorttype_layout, 4);
		// The sort keeps the count at 4, so the test waits for the exact id order the server
		// returns instead of a count.
		AppHost.waitFor(() -> ids(adapter).equals("14 12 11 13"), 10000);
		assertEquals("按价格", text(main, R.id.sorttype_text));
	}

	@Test
	public void failedFirstLoadShowsRetryWhichLoadsAgain() throws Exception {
		MainActivity main = AppHost.startMain();
		// Set after startMain and before the tab click, so only the tab's first list load goes to
		// the failing path.
		System.setProperty("api.base", host.server.baseUrl() + "/down");
		main.findViewById(R.id.grouppurchase).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.grouppurchase_listview) != null, 5000);
		View pull = main.findViewById(R.id.grouppurchase_listview);
		View retry = ((View) pull.getParent()).findViewById(R.id.load_again_layout);
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		System.setProperty("api.base", host.server.baseUrl());
		retry.performClick();
		AppHost.waitFor(() -> pull.getVisibility() == View.VISIBLE, 10000);
		assertEquals(10, adapter(main).getCount());
		assertEquals(View.GONE, retry.getVisibility());
	}
}
