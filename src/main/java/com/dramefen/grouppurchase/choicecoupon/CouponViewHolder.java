/*
 * Holds the views of one coupon row, found once from the inflated layout so bindData can set them
 * directly.
 */
package com.dramefen.grouppurchase.choicecoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class CouponViewHolder extends ViewHolder{
	public ImageView expiredIcon;
	public TextView couponText;
	public ImageView gameIcon;
	
	public View itemView;
	public View upLayout;
	public View downLayout;
	
	public CouponViewHolder(View convertView){
		this.itemView=convertView;
		this.upLayout=convertView.findViewById(R.id.up_layout);
		this.downLayout=convertView.findViewById(R.id.down_layout);
		expiredIcon=(ImageView)convertView.findViewById(R.id.coupon_expired_icon);
		gameIcon=(ImageView)convertView.findViewById(R.id.game_icon);
		couponText=(TextView)convertView.findViewById(R.id.coupon);
		
		// The icon is hidden when the holder is created. CouponListAdapter.bindData does not
		// change it, even for items with expired set.
		expiredIcon.setVisibility(View.GONE);
	}

}
