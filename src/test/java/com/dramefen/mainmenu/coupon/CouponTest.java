/*
 * Covers the coupon list for a logged-in user. Coupons are filtered by kind and expiry through a
 * popup, and deleted behind a confirm dialog. A coupon's detail opens, and a group purchase opens
 * from that detail. openCoupons waits for the first rows. row builds a fresh view from the
 * adapter, so what it shows follows the adapter's current items after any filter or delete.
 */
package com.dramefen.mainmenu.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		host.login("test@example.com");
	}

	private static CouponActivity openCoupons() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.coupon_layout).performClick();
		CouponActivity coupons = (CouponActivity) AppHost.follow(main);
		AppHost.waitFor(() -> coupons.couponAdapter.getCount() > 0, 10000);
		return coupons;
	}

	private static View row(CouponActivity coupons, int position) {
		return coupons.couponAdapter.getView(position, null, (ListView) coupons.findViewById(R.id.coupon_listview));
	}

	/**
	 * Taps the popup anchor and one option, then waits up to 10000 ms for exactly rows items.
	 */
	private static void filter(CouponActivity coupons, int id, int rows) throws Exception {
		coupons.popupAnchor.performClick();
		coupons.popupWindow.getContentView().findViewById(id).performClick();
		AppHost.waitFor(() -> coupons.couponAdapter.getCount() == rows, 10000);
	}

	@Test
	public void couponListFiltersByKindAndExpiry() throws Exception {
		CouponActivity coupons = openCoupons();
		// The four coupons split into two cash-off and two discount ones, and the expired filter
		// finds one of them.
		assertEquals(4, coupons.couponAdapter.getCount());

		filter(coupons, R.id.worthnow, 2);
		assertEquals("抵现", text(coupons, R.id.popuwindow_title));
		for (int i = 0; i < 2; i++)
			assertEquals("¥255", text(row(coupons, i), R.id.coupon));

		filter(coupons, R.id.discount, 2);
		assertEquals("9.8折", text(row(coupons, 0), R.id.coupon));
		assertFalse(((CouponItem) coupons.couponAdapter.items.get(0)).expired);

		filter(coupons, R.id.expired, 1);
		assertTrue(((CouponItem) coupons.couponAdapter.items.get(0)).expired);
		assertEquals(View.VISIBLE, row(coupons, 0).findViewById(R.id.coupon_expired_icon).getVisibility());
	}

	@Test
	public void deleteAfterConfirmationAndOpenTheDetail() throws Exception {
		CouponActivity coupons = openCoupons();
		row(coupons, 0).performLongClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定删除该优惠卷？", text(confirm, R.id.content));
		// right_btn dismisses without deleting, so the count stays 4; left_btn on a second dialog
		// confirms, dropping it to 3 with the 删除成功 toast.
		confirm.findViewById(R.id.right_btn).performClick();
		assertEquals(4, coupons.couponAdapter.getCount());
		row(coupons, 0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
		assertEquals(3, coupons.couponAdapter.getCount());
		assertEquals("删除成功", AppHost.lastToast());

		row(coupons, 0).performClick();
		CouponDetailActivity detail = (CouponDetailActivity) AppHost.follow(coupons);
		assertEquals("优惠券详情", text(detail, R.id.title));
		ListView list = (ListView) detail.findViewById(R.id.canuse_purchase_listview);
		// Header and footer views wrapped around the adapter are subtracted, leaving 8 group
		// purchases.
		assertEquals(8, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// Position 1 is taken in the wrapped adapter, which counts header views. The purchase
		// opened from it carries PURCHASE_ID_KEY 0, and the -1 default would show a missing extra.
		list.getAdapter().getView(1, null, list).findViewById(R.id.grouppurchase_item).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(GroupPurchaseDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("PURCHASE_ID_KEY", -1));
	}
}
