/*
 * Robolectric tests for the purchase tab of the group home: the purchase list, its rows and their
 * click through to the purchase detail, and the custom purchase form with its confirm dialog and
 * review screen. Group homes come from GroupHomeTest.open. The static row helper scrolls the
 * ListView because only rows on screen exist as views. GroupFragment.selectedForm is static, so
 * setUp clears it before each test, and the form test checks that it stays null after a cancel.
 */
package com.dramefen.grouphome.grouppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.grouphome.main.GroupHomeActivity;
import com.dramefen.grouphome.main.GroupHomeTest;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseTabTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		// Static state outlives a single test in the same JVM; clearing it keeps one test's form
		// out of another.
		GroupFragment.selectedForm = null;
	}

	/** Scrolls the list until the row of that purchase shows. */
	static View row(ListView list, String title) {
		for (int p = 0; p < list.getCount(); p++) {
			// setSelection followed by idling the main looper lays out the rows around position p,
			// so there are children to search.
			list.setSelection(p);
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView v = list.getChildAt(i).findViewById(R.id.grouppurchase_item_title);
				if (v != null && v.getText().toString().equals(title))
					return list.getChildAt(i);
			}
		}
		// No position showed a row with that title.
		throw new AssertionError("no row " + title);
	}

	@Test
	public void purchaseTabListsTheGroupsPurchasesAndOpensOne() throws Exception {
		GroupHomeActivity home = GroupHomeTest.open(1, 3);
		ListView list = home.findViewById(R.id.grouppurchase_listview);
		// The list's adapter is wrapped for header or footer views; unwrapping it gives the
		// group's four purchases.
		assertEquals(4, ((GroupListAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).items.size());
		// Group 1 offers the custom purchase entry.
		assertTrue(home.findViewById(R.id.grouphome_customization_layout).isShown());

		View gift = row(list, "仙剑奇缘新手礼包");
		assertEquals("9.9", text(gift, R.id.grouppurchase_item_cost));
		// Cost, the price with its currency sign, and the amount, as shown in the row.
		assertEquals("¥30.0", text(gift, R.id.grouppurchase_item_discount));
		assertEquals("120", text(gift, R.id.grouppurchase_item_amount));
		View zero = row(list, "仙剑奇缘0元兑换包");
		assertEquals("20", text(zero, R.id.grouppurchase_item_cost));
		// A zero-price purchase shows the zero-buy unit instead of the money unit.
		assertEquals(View.VISIBLE, zero.findViewById(R.id.discount_zerobuyunit).getVisibility());
		assertEquals(View.GONE, zero.findViewById(R.id.discount_moneyunit).getVisibility());

		gift.findViewById(R.id.grouppurchase_item).performClick();
		// Clicking opens the detail with the purchase id and group id.
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(GroupPurchaseDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("PURCHASE_ID_KEY", 0));
		assertEquals(1, detail.getIntExtra("GROUP_ID_KEY", 0));

		GroupHomeActivity noCustom = GroupHomeTest.open(2, 3);
		// Group 2's home has no custom entry in its layout at all, not just a hidden one.
		assertNull(noCustom.findViewById(R.id.grouphome_customization_layout));
		row(noCustom.findViewById(R.id.grouppurchase_listview), "萌宠大作战金币包").findViewById(R.id.grouppurchase_item).performClick();
		// The group id passed is the home's group, 2 here.
		assertEquals(2, shadowOf(noCustom).getNextStartedActivity().getIntExtra("GROUP_ID_KEY", 0));
	}

	@Test
	public void customPurchaseFormIsKeptForReview() throws Exception {
		GroupHomeActivity home = GroupHomeTest.open(1, 3);
		home.findViewById(R.id.grouphome_customization_layout).performClick();
		CustomizationGroupActivity form = (CustomizationGroupActivity) AppHost.follow(home);
		assertEquals("发起团购", text(form.getWindow().getDecorView(), R.id.title));
		form.gameNameEdit.setText("仙剑奇缘");
		form.goodsTypeGroup.check(R.id.goods_type_prop);
		form.goodsDetailEdit.setText("坐骑一匹");
		form.remarksEdit.setText("越快越好");
		form.platformTypeGroup.check(R.id.platform_type_android);

		// Commit asks for confirmation first.
		form.findViewById(R.id.commit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("提交后将不可修改,7日内将收到审核结果.确认提交么?", text(confirm.getWindow().getDecorView(), R.id.content));
		// right_btn cancels: the form stays open and selectedForm stays null.
		confirm.findViewById(R.id.right_btn).performClick();
		assertFalse(form.isFinishing());
		assertNull(GroupFragment.selectedForm);
		form.findViewById(R.id.commit).performClick();
		// left_btn confirms and the form finishes.
		confirm.findViewById(R.id.left_btn).performClick();
		assertTrue(form.isFinishing());

		// After the submit, the same entry opens a review screen instead of a new form, showing
		// today's date as yyyy-MM-dd and the values entered, with the radio choices shown as
		// labels.
		home.findViewById(R.id.grouphome_customization_layout).performClick();
		View review = AppHost.follow(home).getWindow().getDecorView();
		assertEquals("审核中", text(review, R.id.title));
		assertEquals("申请时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(review, R.id.examine_group_time));
		assertEquals("仙剑奇缘", text(review, R.id.gamename));
		assertEquals("道具", text(review, R.id.goods_type));
		assertEquals("坐骑一匹", text(review, R.id.goods_detail));
		assertEquals("越快越好", text(review, R.id.remarks));
		assertEquals("Android", text(review, R.id.platform_type));
	}
}
