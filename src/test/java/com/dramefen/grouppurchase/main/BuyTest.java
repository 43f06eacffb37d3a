/*
 * Walks the purchase flow for purchase 14 from the detail through the order screen and checkstand
 * to the result screen, and checks both what the UI shows and what the server stored. The helpers
 * chain: orderScreen logs in and clicks buy, checkstand types a quantity and submits, and next
 * polls for each screen that opens after a server answer. newestOrderRow and silver query the
 * server directly through HttpHelper to confirm the order status, the codes and the wallet
 * balance. A listener registered by one test is kept in a field so tearDown can always remove it.
 */
package com.dramefen.grouppurchase.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.grouppurchase.checkstand.CheckstandActivity;
import com.dramefen.grouppurchase.choicecoupon.ChoiceCouponActivity;
import com.dramefen.grouppurchase.commitorder.CommitOrderActivity;
import com.dramefen.grouppurchase.obligation.ObligationActivity;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.LoginActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
	@Rule
	public final AppHost host = new AppHost();
	/**
	 * Kept in a field rather than a local so tearDown can unregister it even when an assertion
	 * fails before the end of the test.
	 */
	DataChangeListener listener;

	@After
	public void tearDown() {
		if (listener != null)
			DataChangeDispatcher.unregister(listener);
	}

	private static Activity next(Activity from) throws Exception {
		Activity[] next = { null };
		// Polls AppHost.follow until it returns a screen, because these screens start only after a
		// server answer; the one-element array lets the lambda hand back the screen it found.
		AppHost.waitFor(() -> (next[0] = AppHost.follow(from)) != null, 10000);
		return next[0];
	}

	/** Detail of 节奏大师兄0元礼包 (0元购, 10 银扣子, five a person) → buy → the order screen. */
	private ObligationActivity orderScreen() throws Exception {
		// Login has to come first: the first test shows that buy without a login opens
		// LoginActivity instead of the order screen.
		host.login("test@example.com");
		GroupPurchaseDetailActivity detail = PurchaseDetailTest.loaded(PurchaseDetailTest.open(14));
		detail.buyButton.performClick();
		return (ObligationActivity) next(detail);
	}

	private CheckstandActivity checkstand(int count) throws Exception {
		ObligationActivity order = orderScreen();
		((TextView) order.findViewById(R.id.num_edit)).setText(String.valueOf(count));
		order.findViewById(R.id.submit_order).performClick();
		return (CheckstandActivity) next(order);
	}

	private static JSONObject newestOrderRow() throws Exception {
		// The first row of the order list answer is taken as the newest order, and its full record
		// is then fetched by its id.
		JSONArray rows = HttpHelper.requestJson(ApiRequests.getOrderPurchaseListRequest(0, 1)).getJSONArray("orderpurchase_list");
		return HttpHelper.requestJson(ApiRequests.getOrderPurchaseInfoRequest(rows.getJSONObject(0).getInt("id"))).getJSONObject("orderpurchase");
	}

	private static int silver() throws Exception {
		return HttpHelper.requestJson(ApiRequests.getWalletRequest()).getJSONObject("wallet").getInt("silver");
	}

	@Test
	public void buyNeedsLoginThenOrderScreenKeepsQuantityInLimitsAndSubmitOpensCheckstand() throws Exception {
		GroupPurchaseDetailActivity detail = PurchaseDetailTest.loaded(PurchaseDetailTest.open(14));
		detail.buyButton.performClick();
		assertTrue(AppHost.follow(detail) instanceof LoginActivity);

		ObligationActivity order = orderScreen();
		assertEquals("待付款", text(order, R.id.title));
		assertEquals("节奏大师兄0元礼包", text(order, R.id.game_name));
		assertEquals("10银扣子", text(order, R.id.original_price));
		assertEquals("每人限购5份", text(order, R.id.limited_num));
		assertEquals("10银扣子", text(order, R.id.subtotal_num));
		// left_btn at quantity 1 leaves it at 1, and six presses of right_btn stop at the limit 5,
		// so the total is 5 × 10 = 50.
		order.findViewById(R.id.left_btn).performClick();
		assertEquals("1", text(order, R.id.num_edit));
		for (int i = 0; i < 6; i++)
			order.findViewById(R.id.right_btn).performClick();
		assertEquals("5", text(order, R.id.num_edit));
		assertEquals("50银扣子", text(order, R.id.actual_reception_num));

		// a typed count is checked by the server only
		((TextView) order.findViewById(R.id.num_edit)).setText("9");
		// Typing 9 gets past the buttons, so only the server's answer refuses it, and the order
		// screen stays open.
		order.findViewById(R.id.submit_order).performClick();
		AppHost.waitFor(() -> "每人限购5份".equals(AppHost.lastToast()), 10000);
		assertFalse(order.isFinishing());

		((TextView) order.findViewById(R.id.num_edit)).setText("3");
		order.findViewById(R.id.submit_order).performClick();
		// A valid count of 3 closes the order screen and opens the checkstand at 3 × 10 = 30; the
		// server already holds the order with status 0 before any payment.
		CheckstandActivity checkstand = (CheckstandActivity) next(order);
		assertTrue(order.isFinishing());
		assertEquals("收银台", text(checkstand, R.id.title));
		assertEquals("30银扣子", text(checkstand, R.id.discount));
		assertEquals("节奏大师兄0元礼包", text(checkstand, R.id.full_name));
		assertEquals(0, newestOrderRow().getInt("status"));
	}

	@Test
	public void unpaidAnswerKeepsTheCheckstandThenPaymentOpensTheResultAndTellsMyPurchases() throws Exception {
		CheckstandActivity checkstand = checkstand(2);
		checkstand.findViewById(R.id.commit_order).performClick();
		// Until setPaymentAccepted(true) the server answers unpaid, so the checkstand stays open,
		// nothing starts and the order keeps status 0.
		AppHost.waitFor(() -> "支付未完成：未收到付款".equals(AppHost.lastToast()), 10000);
		assertFalse(checkstand.isFinishing());
		assertNull(shadowOf(checkstand).getNextStartedActivity());
		assertEquals(0, newestOrderRow().getInt("status"));

		Intent[] told = { null };
		listener = (type, intent) -> {
			if (type == DataChangeType.DATACHANGETYPE_PAY_SUCCESS)
				told[0] = intent;
		};
		DataChangeDispatcher.register(listener);
		// The balance is read before paying so the last check can expect exactly 2 × 10 = 20 less.
		int silver = silver();
		host.server.setPaymentAccepted(true);
		checkstand.findViewById(R.id.commit_order).performClick();
		CommitOrderActivity result = (CommitOrderActivity) next(checkstand);
		assertTrue(checkstand.isFinishing());
		assertEquals("提交订单", text(result, R.id.title));
		assertEquals("您已成功支付20银扣子，前往【我的团购】即可看到购买的商品！", text(result, R.id.order_tip));
		assertEquals("20银扣子", text(result, R.id.order_cost));

		JSONObject row = newestOrderRow();
		assertEquals(row.getString("order_id"), text(result, R.id.order_number));
		assertEquals(1, row.getInt("status"));
		JSONArray codes = row.getJSONArray("card_list");
		// Quantity 2 yields two codes in card_list.
		assertEquals(2, codes.length());
		assertEquals(2, codes.getJSONObject(1).getInt("status"));
		// The PAY_SUCCESS notice carries the paid order's row id under PAY_SUC_ID_KEY.
		assertEquals(row.getInt("id"), told[0].getIntExtra("PAY_SUC_ID_KEY", 0));
		assertEquals(silver - 20, silver());

		ListView recommended = (ListView) result.findViewById(R.id.recommed_byorder_listview);
		// The recommended list fills after the result screen opens, so the test waits on the
		// wrapped adapter's count; the first data row sits right after the header views.
		AppHost.waitFor(() -> ((HeaderViewListAdapter) recommended.getAdapter()).getWrappedAdapter().getCount() > 0, 10000);
		recommended.getAdapter().getView(recommended.getHeaderViewsCount(), null, recommended).findViewById(R.id.grouppurchase_item).performClick();
		assertTrue(AppHost.follow(result) instanceof GroupPurchaseDetailActivity);
	}

	@Test
	public void couponChoiceOpensAndShowsTheCouponBlock() throws Exception {
		ObligationActivity order = orderScreen();
		order.findViewById(R.id.choice_coupon_btn).performClick();
		ChoiceCouponActivity coupons = (ChoiceCouponActivity) AppHost.follow(order);
		assertEquals("选择优惠券", text(coupons, R.id.title));
		ListView list = (ListView) coupons.findViewById(R.id.coupon_listview);
		assertEquals(8, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		// Picking the first of the 8 coupons closes the chooser, and the order screen then shows
		// its coupon block.
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(coupons.isFinishing());
		assertEquals(View.VISIBLE, order.findViewById(R.id.coupon_info_layout).getVisibility());
	}
}
