/*
 * Caches the views of one purchase list row so that PurchaseListAdapter.bindData can fill them:
 * title, description, prices, bought count, thumb, channel icon and the two price unit views. The
 * constructor also strikes through discountView, which bindData fills with the original price.
 */
package com.dramefen.grouppurchase.main;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class PurchaseViewHolder extends ViewHolder {

	public View itemView;
	public TextView titleView;
	public TextView contentView;
	public TextView costView;
	public TextView discountView;
	public TextView amountView;
	public ImageView iconView;
	public ImageView typeIcon;
	public View discountMoneyUnit;
	public View discountZeroBuyUnit;

	public PurchaseViewHolder(View convertView) {
		// itemView is the row area found by id inside convertView, not convertView itself. The
		// adapter sets its click listener on every bind.
		itemView = convertView.findViewById(R.id.grouppurchase_item);
		iconView = (ImageView) convertView.findViewById(R.id.grouppurchase_item_icon);
		typeIcon = (ImageView) convertView.findViewById(R.id.grouppurchase_item_type);
		titleView = (TextView) convertView.findViewById(R.id.grouppurchase_item_title);
		contentView = (TextView) convertView.findViewById(R.id.grouppurchase_item_content);
		costView = (TextView) convertView.findViewById(R.id.grouppurchase_item_cost);
		discountView = (TextView) convertView.findViewById(R.id.grouppurchase_item_discount);
		amountView = (TextView) convertView.findViewById(R.id.grouppurchase_item_amount);
		// The original price is struck through; the paint keeps its other flags.
		discountView.getPaint().setFlags(discountView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Both unit views go to ChannelViews.setPriceWithToggle together with costView.
		discountMoneyUnit = convertView.findViewById(R.id.discount_moneyunit);
		discountZeroBuyUnit = convertView.findViewById(R.id.discount_zerobuyunit);
	}
}
