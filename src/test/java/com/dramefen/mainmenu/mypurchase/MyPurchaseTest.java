/*
 * Exercises the group-purchase list of a logged-in account: paging, the filter popup, the action
 * button each row shows for its state, and the flows those buttons start (checkstand payment,
 * rating, buying again, deletion and refund). Rows are always rebuilt through the adapter from its
 * current items, so each check sees the state the server returned after the last action. The
 * helpers expect the first page to be loaded, which openList waits for.
 */
package com.dramefen.mainmenu.mypurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.grouppurchase.checkstand.CheckstandActivity;
import com.dramefen.grouppurchase.obligation.ObligationActivity;
import com.dramefen.grouppurchase.obligation.ObligationBean;
import com.dramefen.grouppurchase.order.OrderDetailActivity;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPurchaseTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		host.login("test@example.com");
	}

	/**
	 * Opens the list from the main menu row and returns only after the adapter holds at least one
	 * item, giving up after 10 s.
	 */
	private static MyPurchaseActivity openList() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.my_grouppurchase_layout).performClick();
		MyPurchaseActivity list = (MyPurchaseActivity) AppHost.follow(main);
		AppHost.waitFor(() -> list.purchaseAdapter.getCount() > 0, 10000);
		return list;
	}

	/**
	 * Opens the filter popup from its anchor, taps the option with the given view id, and waits
	 * until the adapter holds exactly the expected number of rows; a wrong count fails by timeout.
	 */
	private static void filter(MyPurchaseActivity list, int id, int rows) throws Exception {
		list.popupAnchor.performClick();
		list.popupWindow.getContentView().findViewById(id).performClick();
		AppHost.waitFor(() -> list.purchaseAdapter.getCount() == rows, 10000);
	}

	/** The bound row of the order-purchase with this id. */
	private static View row(MyPurchaseActivity list, int id) {
		// Searches only the items already loaded, so an id that sits on an unloaded page fails
		// with the AssertionError below. Passing a null convert view binds a new view each call,
		// so a button taken earlier does not follow later changes; call this again after every
		// action.
		for (int i = 0; i < list.purchaseAdapter.getCount(); i++)
			if (((PurchaseItem) list.purchaseAdapter.items.get(i)).id == id)
				return list.purchaseAdapter.getView(i, null, (ListView) list.findViewById(R.id.mypurchase_listview));
		throw new AssertionError("no row " + id);
	}

	private static Button button(MyPurchaseActivity list, int id) {
		return (Button) row(list, id).findViewById(R.id.grouppurchase_item_state_btn);
	}

	@Test
	public void listPagesFiltersAndOffersActionsOnlyForZeroBuy() throws Exception {
		MyPurchaseActivity list = openList();
		// The first page holds 10 items; clicking the footer loads the next page, which here adds
		// one row, and id 14 is only on that page.
		assertEquals(10, list.purchaseAdapter.getCount());
		list.purchaseAdapter.footerView.getView().performClick();
		AppHost.waitFor(() -> list.purchaseAdapter.getCount() == 11, 10000);
		assertEquals("已结束", button(list, 14).getText().toString());

		Button pay = button(list, 11), payOther = button(list, 4);
		assertEquals("去付款", pay.getText().toString());
		assertTrue(pay.isEnabled());
		assertEquals("去付款", payOther.getText().toString());
		// Both rows offer payment, but only id 11 may pay; the button of id 4 has the same text
		// and is disabled.
		assertFalse(payOther.isEnabled());
		assertEquals("再次购买", button(list, 12).getText().toString());
		assertEquals("已售罄", button(list, 13).getText().toString());
		assertEquals("受理中", button(list, 5).getText().toString());
		assertEquals("已失效", button(list, 7).getText().toString());

		button(list, 13).performClick();
		// A sold-out row's button starts no screen, so follow finds nothing.
		assertNull(AppHost.follow(list));

		filter(list, R.id.operated, 4);
		// After a filter is chosen the popup title shows that filter's name.
		assertEquals("待操作", text(list, R.id.popuwindow_title));
		filter(list, R.id.free, 5);
		filter(list, R.id.refund, 3);
	}

	@Test
	public void acceptedPaymentAtTheCheckstandTurnsTheRowToConfirmUse() throws Exception {
		MyPurchaseActivity list = openList();
		button(list, 11).performClick();
		AppHost.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 10000);
		CheckstandActivity checkstand = (CheckstandActivity) AppHost.follow(list);
		// The server is set to accept the payment before commit is tapped, so the checkstand
		// finishes and the list row, rebound afterwards, shows the confirm-use text.
		host.server.setPaymentAccepted(true);
		checkstand.findViewById(R.id.commit_order).performClick();
		AppHost.waitFor(() -> checkstand.isFinishing(), 10000);
		assertEquals("确认使用", button(list, 11).getText().toString());
	}

	@Test
	public void confirmUseWithRatingAndComment() throws Exception {
		MyPurchaseActivity list = openList();
		button(list, 1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView score = (TextView) dialog.findViewById(R.id.appraise_num);
		// The rating dialog starts at the full score of 5.
		assertEquals("5分", score.getText().toString());
		dialog.findViewById(R.id.makesure).performClick();
		// Confirming with an empty comment is refused with a toast and no request is sent.
		assertEquals("请输入评价理由", AppHost.lastToast());

		android.view.ViewGroup stars = (android.view.ViewGroup) dialog.findViewById(R.id.appraise_rating);
		assertEquals(5, stars.getChildCount());
		// A star's index plus one is the score: index 0 gives 1 point and index 2 gives 3.
		stars.getChildAt(0).performClick();
		assertEquals("1分", score.getText().toString());
		stars.getChildAt(2).performClick();
		assertEquals("3分", score.getText().toString());
		((EditText) dialog.findViewById(R.id.appraise_edit)).setText("兑换顺利");
		dialog.findViewById(R.id.makesure).performClick();
		AppHost.waitFor(() -> "评价成功".equals(AppHost.lastToast()), 10000);
		assertFalse(dialog.isShowing());
		assertEquals("再次购买", button(list, 1).getText().toString());

		// The comment is read back from the server with the list request for arguments 11 and 1;
		// the newest entry comes first, carrying the text and score of 3 given above.
		JSONArray comments = HttpHelper.requestJson(ApiRequests.getCommentListRequest(11, 1)).getJSONArray("comment_list");
		assertEquals("兑换顺利", comments.getJSONObject(0).getString("content"));
		assertEquals(3, comments.getJSONObject(0).getInt("score"));
	}

	@Test
	public void buyAgainOpensTheObligationWithTheServersPrice() throws Exception {
		MyPurchaseActivity list = openList();
		button(list, 12).performClick();
		AppHost.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 10000);
		Activity next = AppHost.follow(list);
		assertTrue(next instanceof ObligationActivity);
		// The next screen receives the offer as a serialized bean under OBLIGATIONBEAN_KEY; its
		// price of 10.0 comes from the server, not from the row.
		ObligationBean bean = (ObligationBean) next.getIntent().getSerializableExtra("OBLIGATIONBEAN_KEY");
		assertEquals("节奏大师兄0元礼包", bean.gameName);
		assertEquals(10.0, bean.price, 0.001);
		assertEquals(14, bean.goodsId);
	}

	@Test
	public void deleteOnlyWhereAllowedAfterConfirmation() throws Exception {
		MyPurchaseActivity list = openList();
		Dialog before = ShadowDialog.getLatestDialog();
		// A long click on row 4 is consumed, returning true, yet opens no new dialog, so that row
		// cannot be deleted.
		assertTrue(row(list, 4).findViewById(R.id.grouppurchase_item).performLongClick());
		assertTrue(ShadowDialog.getLatestDialog() == before);

		row(list, 3).findViewById(R.id.grouppurchase_item).performLongClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定删除该团购卷？", text(confirm, R.id.content));
		// In this dialog left_btn confirms the deletion.
		confirm.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> "删除成功".equals(AppHost.lastToast()), 10000);
		assertEquals(9, list.purchaseAdapter.getCount());

		filter(list, R.id.operated, 4);
		// Switching filters away and back to all reloads the list from the server, so the missing
		// id 3 shows the deletion was stored there, not only removed from the adapter.
		filter(list, R.id.all, 10);
		for (Object item : list.purchaseAdapter.items)
			assertTrue(((PurchaseItem) item).id != 3);
	}

	@Test
	public void orderDetailRefundTurnsTheRowToPending() throws Exception {
		MyPurchaseActivity list = openList();
		row(list, 2).findViewById(R.id.grouppurchase_item).performClick();
		OrderDetailActivity detail = (OrderDetailActivity) AppHost.follow(list);
		// The detail screen gets the order id as an int extra under PURORDER_ID_KEY.
		assertEquals(2, detail.getIntent().getIntExtra("PURORDER_ID_KEY", 0));
		View refund = detail.findViewById(R.id.refund);
		// The refund button stays hidden until the order detail has loaded, hence the wait.
		AppHost.waitFor(() -> refund.getVisibility() == View.VISIBLE, 10000);
		refund.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.refund_edit)).setText("不想要了");
		dialog.findViewById(R.id.makesure).performClick();
		AppHost.waitFor(() -> "订单申请退款成功".equals(AppHost.lastToast()), 10000);
		assertEquals("受理中", button(list, 2).getText().toString());
		// Once the refund is accepted the button is hidden again and the list row shows the
		// pending state.
		assertEquals(View.GONE, refund.getVisibility());
	}
}
