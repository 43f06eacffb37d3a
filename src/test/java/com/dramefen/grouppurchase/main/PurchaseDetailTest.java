/*
 * Checks the purchase detail screen: opening it from the tab's first row with all its fields, the
 * related purchases and the background image; opening a related 0元购 purchase; the buy button for
 * ended and sold out purchases; and retry after a failed load. open and loaded are package-level
 * helpers that BuyTest also uses, called in that order. open starts the detail as Navigator does
 * and returns it at once. loaded then waits until infoScrollView is visible, the sign that the
 * data has arrived.
 */
package com.dramefen.grouppurchase.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.common.Navigator;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailTest {
	@Rule
	public final AppHost host = new AppHost();

	/** The detail screen as Navigator.openPurchaseDetail starts it. */
	static GroupPurchaseDetailActivity open(int purchaseId) {
		// A plain Robolectric activity acts as the launcher; AppHost.follow returns the detail it
		// started, before any data has loaded.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Navigator.openPurchaseDetail(from, purchaseId, 0);
		return (GroupPurchaseDetailActivity) AppHost.follow(from);
	}

	static GroupPurchaseDetailActivity loaded(GroupPurchaseDetailActivity detail) throws Exception {
		AppHost.waitFor(() -> detail.infoScrollView.getVisibility() == View.VISIBLE, 10000);
		return detail;
	}

	@Test
	public void listRowOpensTheDetailWithAllItsParts() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.grouppurchase).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.grouppurchase_listview) != null, 5000);
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.grouppurchase_listview)).getRefreshableView();
		AppHost.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0, 10000);
		// The first data row sits right after the header views.
		int first = list.getHeaderViewsCount();
		list.getAdapter().getView(first, null, list).findViewById(R.id.grouppurchase_item).performClick();
		GroupPurchaseDetailActivity detail = loaded((GroupPurchaseDetailActivity) AppHost.follow(main));

		assertEquals(1, detail.purchaseId);
		assertEquals("团购详情", text(detail.getWindow().getDecorView(), R.id.title));
		assertEquals("仙剑奇缘新手礼包", detail.purchaseName.getText().toString());
		assertEquals("已售120份", detail.boughtCount.getText().toString());
		assertEquals("¥30.0", detail.purchaseCount.getText().toString());
		assertEquals("9.9", detail.purchaseDiscount.getText().toString());
		assertEquals("腾讯应用宝，百度助手", detail.channelText.getText().toString());
		assertEquals("4.7分", detail.ratingAmount.getText().toString());
		assertEquals("(3人参与)", detail.commentCount.getText().toString());
		// The text keeps the decimal 4.7, while the RatingLayout reports the whole number 4.
		assertEquals(4, detail.ratingLayout.getRating());
		assertEquals(View.VISIBLE, detail.anyRefundView.getVisibility());
		assertEquals("立即购买", detail.buyButton.getText().toString());
		// The label and the enabled state are checked separately: purchase 1 shows the buy label
		// but its button is disabled.
		assertFalse(detail.buyButton.isEnabled());

		assertEquals("小明", text(detail.purchaseUserLayout, R.id.user_nickname));

		// related purchases of the same game: 2 (type 3), 3 (type 2), 11 (0元购)
		assertEquals(3, detail.interfixPurchaseLayout.getChildCount());
		View related = detail.interfixPurchaseLayout.getChildAt(0);
		assertEquals("仙剑奇缘至尊礼包", text(related, R.id.goods));
		assertEquals("¥98.0", text(related, R.id.discount));
		assertEquals("198.0", text(related, R.id.count));
		// Child 2 is purchase 11, the 0元购 one, whose price is shown in 银扣子 rather than ¥.
		View zeroBuy = detail.interfixPurchaseLayout.getChildAt(2);
		assertEquals("20银扣子", text(zeroBuy, R.id.discount));
		assertEquals("40.0", text(zeroBuy, R.id.count));

		// The background is replaced after the data loads, hence the wait: it ends as a
		// TransitionDrawable whose second layer is a bitmap 480 wide.
		AppHost.waitFor(() -> detail.userInfoBg.getDrawable() instanceof TransitionDrawable
				&& ((BitmapDrawable) ((TransitionDrawable) detail.userInfoBg.getDrawable()).getDrawable(1)).getBitmap().getWidth() == 480, 10000);

		// The related row opens another detail, for purchase 11, whose exchange button is enabled
		// and whose 0元购 unit view is shown.
		zeroBuy.performClick();
		GroupPurchaseDetailActivity other = loaded((GroupPurchaseDetailActivity) AppHost.follow(detail));
		assertEquals(11, other.purchaseId);
		assertEquals("立即兑换", other.buyButton.getText().toString());
		assertTrue(other.buyButton.isEnabled());
		assertEquals(View.VISIBLE, other.discountZeroBuyUnitView.getVisibility());
	}

	@Test
	public void buyButtonIsEndedOrSoldOutAsTheServerSays() throws Exception {
		// Purchase 9 has ended and purchase 13 is sold out; both buttons are disabled, purchase
		// 9's channel text reads 无, and purchase 13 hides the refund view.
		GroupPurchaseDetailActivity ended = loaded(open(9));
		assertEquals("已结束", ended.buyButton.getText().toString());
		assertFalse(ended.buyButton.isEnabled());
		assertEquals("无", ended.channelText.getText().toString());

		GroupPurchaseDetailActivity soldOut = loaded(open(13));
		assertEquals("已售罄", soldOut.buyButton.getText().toString());
		assertFalse(soldOut.buyButton.isEnabled());
		assertEquals(View.GONE, soldOut.anyRefundView.getVisibility());
		assertEquals("¥19.9", text(soldOut.interfixPurchaseLayout.getChildAt(0), R.id.discount));
	}

	@Test
	public void failedLoadShowsRetryWhichLoadsAgain() throws Exception {
		// Set before open, so the detail's first load fails: the info view stays gone and retry
		// shows; the base URL is restored before retry is clicked.
		System.setProperty("api.base", host.server.baseUrl() + "/down");
		GroupPurchaseDetailActivity detail = open(4);
		View retry = detail.findViewById(R.id.load_again_layout);
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, detail.infoScrollView.getVisibility());
		System.setProperty("api.base", host.server.baseUrl());
		retry.performClick();
		loaded(detail);
		assertEquals("萌宠大作战金币包", detail.purchaseName.getText().toString());
		// After the reload the purchase user block holds a single child.
		assertEquals(1, detail.purchaseUserLayout.getChildCount());
	}
}
