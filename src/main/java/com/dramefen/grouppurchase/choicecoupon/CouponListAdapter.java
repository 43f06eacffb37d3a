/*
 * Fills the coupon picker list from fixed in-code items instead of a request. It inflates
 * coupon_list_item rows, wraps them in CouponViewHolder and labels each one by coupon type.
 * Tapping any row closes the picker through CouponCloseListener.
 */
package com.dramefen.grouppurchase.choicecoupon;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.main.R;
import com.dramefen.mainmenu.coupon.CouponItem;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

public final class CouponListAdapter extends PagedListAdapter {
	
	protected CouponListAdapter(Context context, ListView listView) {
		super(context, listView);
	}
	
	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.coupon_list_item, null);
	}

	@Override
	protected final  ViewHolder createHolder(View view) {
		return new CouponViewHolder(view);
	}
	
	@Override
	protected final void onBeforeLoad() {
		CouponItem couponItem;
		
		// Adds eight items as four pairs of type 1 then type 2, all marked expired.
		for(int i=0;i<4;i++){
			couponItem=new CouponItem();
			couponItem.type=1;
			couponItem.expired=true;
			
			items.add(couponItem);
			
			couponItem=new CouponItem();
			couponItem.type=2;
			couponItem.expired=true;
			
			items.add(couponItem);
		}
	}

	@Override
	protected final void bindData(ViewHolder holder, Object data, int position) {
		CouponViewHolder viewHolder=(CouponViewHolder)holder;
		
		final CouponItem item=(CouponItem)data;
		
		// Type 1 always shows 9.8折 and type 2 always shows ¥255. Any other type leaves the
		// holder's text unchanged.
		switch(item.type){
		case 1:
			viewHolder.couponText.setText("9.8折");
			break;
		case 2:
			viewHolder.couponText.setText("¥255");
			break;
		}
			
			// Every row gets the same close behaviour, whichever coupon it shows.
			viewHolder.itemView.setOnClickListener(new CouponCloseListener(this));
	}
}
