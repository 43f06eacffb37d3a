/*
 * Fills the coupon detail list with purchase rows built in code rather than parsed from a
 * response. onBeforeLoad appends sample PurchaseItem objects, createView and createHolder supply a
 * row layout and its PurchaseItemHolder, and bindData copies item fields into the holder's views.
 * Every bound row opens the purchase detail screen when tapped.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ChannelViews;
import com.dramefen.grouppurchase.main.PurchaseItem;
import com.dramefen.main.R;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

public final class CanUsePurchaseAdapter extends PagedListAdapter {
	
	public CanUsePurchaseAdapter(Context context, ListView listView) {
		super(context, listView);
	}
	
	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.canuserpurchase_list_item, null);
	}
	
	@Override
	protected final ViewHolder createHolder(View view) {
		return new PurchaseItemHolder(view);
	}
	
	@Override
	protected final void bindData(ViewHolder holder, Object item, int position) {
		PurchaseItemHolder pih = (PurchaseItemHolder) holder;
		PurchaseItem pi = (PurchaseItem) item;
		// A fresh listener is attached on each bind because rows are reused across positions; it
		// ignores the item and opens the same detail for every row.
		pih.itemLayout.setOnClickListener(new CanUsePurchaseClickListener(this));
		// groupId is passed as a drawable resource id, which is how onBeforeLoad fills it.
		pih.icon.setImageResource(pi.groupId);
		// Only shopId 0 sets a type icon; other values leave the icon that the reused view last
		// showed.
		switch (pi.shopId) {
		case 0:
			pih.typeIcon.setImageResource(R.drawable.channel_type_all);
			break;
		}
		
		// The title line shows startTime and the second line shows endTime, and onBeforeLoad fills
		// both with display text.
		pih.titleText.setText(pi.startTime);
		pih.contentText.setText(pi.endTime);
		ChannelViews.setPriceWithToggle(pih.costText, pi.typeId, pi.minPrice, pih.moneyUnitView, pih.zeroBuyUnitView);
		ChannelViews.setPriceText(pih.discountText, pi.maxPrice);
		pih.amountText.setText(String.valueOf(pi.limitCount));
	}
	
	@Override
	protected final void onBeforeLoad() {
		PurchaseItem pi;
		// Each of the two passes appends the same four items, so one call adds eight rows after
		// any rows already in items.
		for (int i = 0; i < 2; ++i) {
			pi = new PurchaseItem();
			pi.groupId = R.drawable.default_purchase_icon;
			pi.shopId = 0;
			pi.startTime = "《刀塔传奇》抢紫装";
			pi.endTime = "精彩过周六 装备打六折";
			pi.minPrice = 12.00;
			pi.maxPrice = 20.00;
			pi.limitCount = 12453;
			items.add(pi);

			pi = new PurchaseItem();
			pi.groupId = R.drawable.default_purchase_icon;
			pi.shopId = 0;
			pi.startTime = "《崩坏学园2》赫尔礼包";
			pi.endTime = "超豪华礼包，40w金币和胖次";
			pi.minPrice = 1.00;
			pi.maxPrice = 11.00;
			pi.limitCount = 12453;
			items.add(pi);

			pi = new PurchaseItem();
			pi.groupId = R.drawable.default_purchase_icon;
			pi.shopId = 0;
			pi.startTime = "《放开那三国》紫卡开秒";
			pi.endTime = "抢紫卡送金币 另外还有神龙令";
			pi.minPrice = 99.00;
			pi.maxPrice = 199.00;
			pi.limitCount = 12453;
			items.add(pi);

			pi = new PurchaseItem();
			pi.groupId = R.drawable.default_purchase_icon;
			pi.shopId = 0;
			pi.startTime = "《秦时明月》实用大礼包";
			pi.endTime = "独家活动有豪礼，翅膀礼券送给您";
			pi.minPrice = 9.00;
			pi.maxPrice = 199.00;
			pi.limitCount = 12453;
			items.add(pi);
		}
	}
}
