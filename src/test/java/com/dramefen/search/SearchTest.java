/*
 * Robolectric tests for the search screen, opened from the group-purchase tab and from the
 * recommend tab's search button and game slot. enter() types a keyword and sends Enter down and
 * up, as a keyboard submit would. The matching purchases land in the result adapter, and ids()
 * turns them into a string compared against the host server's data. After each click the test goes
 * on with the activity AppHost.follow returns for the screen that was started.
 */
package com.dramefen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.grouppurchase.main.PurchaseItem;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@Rule
	public final AppHost host = new AppHost();

	/**
	 * Joins each result's purchaseId with spaces; items 4, 5 and 12 give "4 5 12". trim drops the
	 * trailing space, and no results give an empty string.
	 */
	private static String ids(SearchActivity search) {
		StringBuilder s = new StringBuilder();
		for (Object o : search.resultAdapter.items)
			s.append(((PurchaseItem) o).purchaseId).append(' ');
		return s.toString().trim();
	}

	private static void enter(SearchActivity search, String text) {
		search.searchEdit.setText(text);
		search.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		search.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void tabSearchFiltersByKeywordIgnoresEmptyAndShowsNoResultText() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.grouppurchase).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.grouppurchase_listview) != null, 5000);
		// The tab's root sits two levels above its list. Searching from there clicks this tab's
		// search button rather than the recommend tab's view with the same id.
		View tab = (View) main.findViewById(R.id.grouppurchase_listview).getParent().getParent();
		tab.findViewById(R.id.search).performClick();
		SearchActivity search = (SearchActivity) AppHost.follow(main);
		assertEquals("", search.searchEdit.getText().toString());
		assertEquals(0, search.resultAdapter.getCount());

		enter(search, "萌宠");
		AppHost.waitFor(() -> search.resultAdapter.getCount() > 0, 10000);
		assertEquals("4 5 12", ids(search));

		// An empty query is ignored, leaving the previous results in place.
		enter(search, "");
		assertEquals("4 5 12", ids(search));

		enter(search, "无此礼包");
		TextView empty = (TextView) search.findViewById(R.id.load_empty_text);
		AppHost.waitFor(() -> search.findViewById(R.id.load_empty_layout).getVisibility() == View.VISIBLE, 10000);
		// The empty-state text quotes the unmatched keyword.
		assertEquals("没有【无此礼包】 相关的团购", empty.getText().toString());
		assertEquals(0, search.resultAdapter.getCount());
	}

	@Test
	public void recommendSearchOpensEmptyAndGameSlotSearchesItsName() throws Exception {
		MainActivity main = AppHost.startMain();
		TextView slotName = (TextView) main.findViewById(R.id.search_topleft_name);
		// Waiting until the slot has a name makes sure its click carries a keyword.
		AppHost.waitFor(() -> slotName.getText().length() > 0, 10000);

		main.findViewById(R.id.search).performClick();
		SearchActivity empty = (SearchActivity) AppHost.follow(main);
		assertEquals("", empty.searchEdit.getText().toString());

		main.findViewById(R.id.search_topleft_layout).performClick();
		SearchActivity search = (SearchActivity) AppHost.follow(main);
		// The slot's game name is copied into the search field and searched right away.
		assertEquals("仙剑奇缘", slotName.getText().toString());
		assertEquals("仙剑奇缘", search.searchEdit.getText().toString());
		AppHost.waitFor(() -> search.resultAdapter.getCount() > 0, 10000);
		assertEquals("1 2 3 11", ids(search));
		ListView list = (ListView) search.findViewById(R.id.search_result_listview);
		// getView with no convertView builds a fresh row for position 1 outside the list's layout.
		// Clicking its item view starts the detail screen.
		list.getAdapter().getView(1, null, list).findViewById(R.id.grouppurchase_item).performClick();
		Activity detail = AppHost.follow(search);
		assertTrue(detail instanceof GroupPurchaseDetailActivity);
		assertEquals(1, detail.getIntent().getIntExtra("PURCHASE_ID_KEY", 0));
	}
}
