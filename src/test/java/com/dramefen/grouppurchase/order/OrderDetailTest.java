/*
 * Tests the order detail screen for the user that setUp logs in before each test: the code list,
 * copying a code, the link to the purchase, the labels of unusable codes, the refund reason check,
 * and the present flow through code choice and user search. open builds the screen with the order
 * row id extra, as a My purchases row would, and waits for contentLayout. code reads the texts of
 * one code row, and serverRow asks the server directly so a test can confirm that the stored state
 * changed, or did not.
 */
package com.dramefen.grouppurchase.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.grouppurchase.choicepresenttaget.ChoicePresentTagetActivity;
import com.dramefen.grouppurchase.choiceredeemcode.ChoiceRedeemCodeActivity;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		host.login("test@example.com");
	}


	/** As a My purchases row opens it (OpenOrderDetailListener). */
	private static OrderDetailActivity open(int rowId) throws Exception {
		// The intent needs a context only to name OrderDetailActivity; PURORDER_ID_KEY carries the
		// order row id.
		Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), OrderDetailActivity.class).putExtra("PURORDER_ID_KEY", rowId);
		OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		AppHost.waitFor(() -> order.contentLayout.getVisibility() == View.VISIBLE, 10000);
		return order;
	}

	/** The code row's texts: number, then the status label if any. */
	private static String code(OrderDetailActivity order, int i) {
		// Code rows sit at the odd indexes 1, 3, 5 of redeemCodeList, each after another child, so
		// code 0 is child 1 and code 1 is child 3.
		ViewGroup row = (ViewGroup) order.redeemCodeList.getChildAt(2 * i + 1);
		String s = ((TextView) row.getChildAt(0)).getText().toString();
		// A usable code has an empty label, so the result ends in a bare space, e.g. "001100010001
		// ".
		return s + " " + ((TextView) row.getChildAt(1)).getText();
	}

	private static JSONObject serverRow(int rowId) throws Exception {
		return HttpHelper.requestJson(ApiRequests.getOrderPurchaseInfoRequest(rowId)).getJSONObject("orderpurchase");
	}

	@Test
	public void orderShowsItsCodesCopiesAUsableOneAndOpensThePurchase() throws Exception {
		OrderDetailActivity order = open(1);
		assertEquals("订单详情", text(order, R.id.title));
		assertEquals("仙剑奇缘0元兑换包", order.itemTitle.getText().toString());
		assertEquals("×2", order.itemAmount.getText().toString());
		assertEquals("40银扣子", order.orderCost.getText().toString());
		assertEquals("202500000001", order.orderNumber.getText().toString());
		assertTrue(order.validityText.getText().toString().startsWith("有效期："));
		assertEquals(View.GONE, order.refundView.getVisibility());
		// Four children means two codes.
		assertEquals(4, order.redeemCodeList.getChildCount());
		assertEquals("001100010001 ", code(order, 0));

		// Child 3 is the second code; clicking it copies its number to the clipboard.
		order.redeemCodeList.getChildAt(3).performClick();
		assertEquals("复制成功", AppHost.lastToast());
		ClipboardManager clip = (ClipboardManager) order.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("001100010002", clip.getText().toString());

		order.findViewById(R.id.grouppurchase_item).performClick();
		Activity detail = AppHost.follow(order);
		assertTrue(detail instanceof GroupPurchaseDetailActivity);
		// The purchase detail is opened for purchase 11 through PURCHASE_ID_KEY.
		assertEquals(11, detail.getIntent().getIntExtra("PURCHASE_ID_KEY", 0));
	}

	@Test
	public void codesOfUnpaidUsedAndRefundingOrdersAreLabelledAndNotCopyable() throws Exception {
		// Orders 4, 3 and 5 carry codes with the unpaid, used and refund-processing labels.
		assertEquals("000400040001 未付款", code(open(4), 0));
		assertEquals("000200030001 已使用", code(open(3), 0));
		OrderDetailActivity refunding = open(5);
		assertEquals("000800050001 受理中", code(refunding, 0));
		// A refunding code's row has no click listener, so it can't be copied, and the present
		// action is refused with a toast, with nothing started.
		assertFalse(refunding.redeemCodeList.getChildAt(1).hasOnClickListeners());
		refunding.findViewById(R.id.give_present_layout).performClick();
		assertEquals("您没有可转赠的兑换码", AppHost.lastToast());
		assertEquals(null, AppHost.follow(refunding));
	}

	@Test
	public void refundNeedsAReason() throws Exception {
		OrderDetailActivity order = open(2);
		assertEquals(View.VISIBLE, order.refundView.getVisibility());
		order.refundView.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Confirming with an empty reason shows a toast, the dialog stays open and the server row
		// keeps status 1.
		dialog.findViewById(R.id.makesure).performClick();
		assertEquals("请输入退款内容", AppHost.lastToast());
		assertTrue(dialog.isShowing());
		assertEquals(1, serverRow(2).getInt("status"));
	}

	@Test
	public void presentSendsOnlyTheTickedCodesToTheChosenUser() throws Exception {
		OrderDetailActivity order = open(1);
		order.findViewById(R.id.give_present_layout).performClick();
		ChoiceRedeemCodeActivity pick = (ChoiceRedeemCodeActivity) AppHost.follow(order);
		assertEquals("选择兑换码", text(pick, R.id.title));
		ViewGroup boxes = (ViewGroup) pick.findViewById(R.id.redeemcode_list_layout);
		// The checkboxes also sit at odd indexes, and both start ticked; unticking both makes next
		// refuse with a toast, and nothing starts.
		CheckBox first = (CheckBox) boxes.getChildAt(1), second = (CheckBox) boxes.getChildAt(3);
		assertTrue(first.isChecked() && second.isChecked());
		first.performClick();
		second.performClick();
		pick.findViewById(R.id.next).performClick();
		assertEquals("请选择转赠的兑换码", AppHost.lastToast());
		assertEquals(null, AppHost.follow(pick));

		// Re-ticking only the first code means only that one is sent as the present.
		first.performClick();
		pick.findViewById(R.id.next).performClick();
		ChoicePresentTagetActivity target = (ChoicePresentTagetActivity) AppHost.follow(pick);
		TextView search = (TextView) target.findViewById(R.id.search_target);
		search.setText("莉莉");
		// The search runs on an Enter key down and up sent to the field.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		ListView users = (ListView) target.findViewById(R.id.target_result_listview);
		AppHost.waitFor(() -> ((HeaderViewListAdapter) users.getAdapter()).getWrappedAdapter().getCount() == 1, 10000);
		View lily = users.getAdapter().getView(users.getHeaderViewsCount(), null, users);
		assertEquals("莉莉", text(lily, R.id.name));
		lily.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// left_btn of the confirm dialog sends the present; on success both the code and the
		// target screens close.
		confirm.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> "转赠成功".equals(AppHost.lastToast()), 10000);
		assertTrue(pick.isFinishing() && target.isFinishing());

		// The order keeps only the remaining code: two children, with the second number now at
		// position 0.
		assertEquals(2, order.redeemCodeList.getChildCount());
		assertEquals("001100010002 ", code(order, 0));
		JSONArray mine = serverRow(1).getJSONArray("card_list");
		assertTrue(mine.getJSONObject(0).getBoolean("is_present"));
		assertFalse(mine.getJSONObject(1).getBoolean("is_present"));
		// Switching the server's caller to 2 makes the order list requested next belong to the
		// recipient, whose newest row holds the one code that was sent.
		host.server.setCaller(2);
		JSONObject gift = HttpHelper.requestJson(ApiRequests.getOrderPurchaseListRequest(0, 1)).getJSONArray("orderpurchase_list").getJSONObject(0);
		assertEquals(11, gift.getInt("purchase_id"));
		assertEquals(1, gift.getInt("count"));
		assertEquals("001100010001", serverRow(gift.getInt("id")).getJSONArray("card_list").getJSONObject(0).getString("number"));
	}
}
