/*
 * Holds the views of one purchasable item row so a list adapter can look them up once and reuse
 * them as rows are recycled. The constructor finds each child by id in the given row and styles
 * the discount text once. A recycled row keeps that styling, so binding code does not need to set
 * it again.
 */
package com.dramefen.grouppurchase.commitorder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * Finds every view of one canuserpurchase_list_item row once, so bindData only sets content.
 */
public final class CanPurchaseViewHolder extends com.dramefen.ui.ViewHolder {
	   public ImageView iconView;
	   public ImageView typeView;
	   public TextView titleView;
	   public TextView contentView;
	   public TextView costView;
	   public TextView discountView;
	   public TextView amountView;
	   public View discountUnitView;
	   public View zeroBuyUnitView;
	   public View itemView;
	
	public CanPurchaseViewHolder(View view) {

		// itemView is a child of the inflated row, found by id, and takes the row click.
		itemView = view.findViewById(R.id.grouppurchase_item);
		// The casts require these ids to be an ImageView and TextViews in the layout; any other
		// widget type throws here when the holder is built.
		iconView = (ImageView) view.findViewById(R.id.grouppurchase_item_icon);
		typeView = (ImageView) view.findViewById(R.id.grouppurchase_item_type);
		titleView = (TextView) view.findViewById(R.id.grouppurchase_item_title);
		contentView = (TextView) view.findViewById(R.id.grouppurchase_item_content);
		costView = (TextView) view.findViewById(R.id.grouppurchase_item_cost);
		discountView = (TextView) view.findViewById(R.id.grouppurchase_item_discount);
		amountView = (TextView) view.findViewById(R.id.grouppurchase_item_amount);
		// Strikes through the original price, keeping the paint's other flags.
		discountView.getPaint().setFlags(discountView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		discountUnitView = view.findViewById(R.id.discount_moneyunit);
		zeroBuyUnitView = view.findViewById(R.id.discount_zerobuyunit);
	}

}
