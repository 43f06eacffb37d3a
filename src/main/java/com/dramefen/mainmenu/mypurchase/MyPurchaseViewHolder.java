/*
 * Looks up a purchase row's child views once, so bindData can reach them through plain fields
 * instead of repeated searches. Every lookup is by id on the view passed in. The casts assume the
 * layout declares those ids with matching widget types.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class MyPurchaseViewHolder extends ViewHolder {
	
	public MyPurchaseViewHolder(View viewGroup) {
		// itemView is a child found by id, not the root view passed in; row taps and long presses
		// attach to it.
		itemView = viewGroup.findViewById(R.id.grouppurchase_item);
		iconView = (ImageView) viewGroup.findViewById(R.id.grouppurchase_item_icon);
		typeView = (ImageView) viewGroup.findViewById(R.id.grouppurchase_item_type);
		titleView = (TextView) viewGroup.findViewById(R.id.grouppurchase_item_title);
		amountView = (TextView) viewGroup.findViewById(R.id.grouppurchase_item_amount);
		costView = (TextView) viewGroup.findViewById(R.id.grouppurchase_item_cost);
		stateButton = (Button) viewGroup.findViewById(R.id.grouppurchase_item_state_btn);
		moneyUnitView = viewGroup.findViewById(R.id.discount_moneyunit);
		zeroBuyUnitView = viewGroup.findViewById(R.id.discount_zerobuyunit);
	}
	
	public View itemView;// 条目
	public ImageView iconView;// 团购图标
	public ImageView typeView;// 渠道图标
	public TextView titleView;// 名称
	public TextView amountView;// 团购数量
	public TextView costView;// 金额
	public Button stateButton;// 状态按钮
	public View moneyUnitView;// 现金标志
	public View zeroBuyUnitView;// 零元购标志
}
