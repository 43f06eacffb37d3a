/*
 * Caches the views of one purchase row for CanUsePurchaseAdapter.bindData, including the two unit
 * views that ChannelViews.setPriceWithToggle receives along with the price text.
 */
package com.dramefen.mainmenu.coupon;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class PurchaseItemHolder extends ViewHolder {

	public View itemLayout;
	public ImageView icon;
	public ImageView typeIcon;
	public TextView titleText;
	public TextView contentText;
	public TextView costText;
	public TextView discountText;
	public TextView amountText;
	public View moneyUnitView;
	public View zeroBuyUnitView;
	
	public PurchaseItemHolder(View view) {
		// Unlike CouponItemHolder, the click target here is a child found by id, not the root view
		// passed in.
		itemLayout = view.findViewById(R.id.grouppurchase_item);
		icon = (ImageView) view.findViewById(R.id.grouppurchase_item_icon);
		typeIcon = (ImageView) view.findViewById(R.id.grouppurchase_item_type);
		titleText = (TextView) view.findViewById(R.id.grouppurchase_item_title);
		contentText = (TextView) view.findViewById(R.id.grouppurchase_item_content);
		costText = (TextView) view.findViewById(R.id.grouppurchase_item_cost);
		discountText = (TextView) view.findViewById(R.id.grouppurchase_item_discount);
		amountText = (TextView) view.findViewById(R.id.grouppurchase_item_amount);

		// Strike-through is added to the paint flags already set, such as anti-aliasing.
		discountText.setPaintFlags(discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		moneyUnitView = view.findViewById(R.id.discount_moneyunit);
		zeroBuyUnitView = view.findViewById(R.id.discount_zerobuyunit);
	}

}
