/*
 * Drives the comments screen the way a user reaches it: a bare activity opens a purchase detail
 * through Navigator, the test waits for the detail to load, clicks its rating area and waits for
 * the comments list to show. Each test then reads the adapter and its rows against the server's
 * fixture data: purchase 1 has three comments and purchase 14 has none. The AppHost rule supplies
 * the server, and its follow and waitFor helpers carry the test from one screen to the next.
 */
package com.dramefen.grouppurchase.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.Navigator;
import com.dramefen.main.R;
import com.dramefen.ui.RatingLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
	@Rule
	public final AppHost host = new AppHost();

	/** The purchase detail's rating area → the comments screen. */
	private static EvaluateActivity comments(int purchaseId) throws Exception {
		// Navigator.openPurchaseDetail needs a starting activity, so a plain one built and set up
		// by Robolectric serves as the launcher, and AppHost.follow then returns the detail it
		// started.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Navigator.openPurchaseDetail(from, purchaseId, 0);
		Activity detail = AppHost.follow(from);
		AppHost.waitFor(() -> detail.findViewById(R.id.info_scrollview).getVisibility() == View.VISIBLE, 10000);
		// The click happens only after the info scroll view is visible, which is when the detail's
		// data has arrived.
		detail.findViewById(R.id.rating_layout).performClick();
		EvaluateActivity evaluate = (EvaluateActivity) AppHost.follow(detail);
		AppHost.waitFor(() -> evaluate.refreshListView.getVisibility() == View.VISIBLE, 10000);
		return evaluate;
	}

	@Test
	public void ratingAreaOpensTheCommentsWithStarsAndTime() throws Exception {
		EvaluateActivity evaluate = comments(1);
		assertEquals("团购评价", text(evaluate.getWindow().getDecorView(), R.id.title));
		assertEquals(3, evaluate.adapter.getCount());
		// Position 1 is the second comment; getView with no convertView and no parent builds a
		// fresh row just for reading its texts.
		View row = evaluate.adapter.getView(1, null, null);
		assertEquals("阿强", text(row, R.id.evaluate_name));
		assertEquals("兑换很快", text(row, R.id.evaluate_content));
		assertEquals("4分", text(row, R.id.evaluate_lev));
		assertEquals(4, ((RatingLayout) row.findViewById(R.id.rating)).getRating());
		assertEquals("18小时前", text(row, R.id.evaluate_time));
	}

	@Test
	public void purchaseWithoutCommentsShowsTheEmptyText() throws Exception {
		EvaluateActivity evaluate = comments(14);
		assertEquals(0, evaluate.adapter.getCount());
		// With zero rows the empty layout shows while the retry layout stays hidden, which tells
		// "no comments" apart from a failed load.
		assertEquals(View.VISIBLE, evaluate.findViewById(R.id.load_empty_layout).getVisibility());
		assertEquals("暂时无相关评价", text(evaluate.getWindow().getDecorView(), R.id.load_empty_text));
		assertTrue(evaluate.findViewById(R.id.load_again_layout).getVisibility() != View.VISIBLE);
	}
}
