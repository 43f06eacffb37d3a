/*
 * Caches the views of one coupon row so bindData can restyle them without repeated lookups. The
 * row root itself is the click target.
 */
package com.dramefen.mainmenu.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class CouponItemHolder extends ViewHolder {

	public View itemLayout;
	public View upLayout;
	public View downLayout;
	public ImageView expiredIcon;
	public ImageView gameIcon;
	public TextView couponText;
	
	public CouponItemHolder(View view) {
		itemLayout = view;
		// upLayout and downLayout get either the normal or the gray backgrounds, depending on
		// whether the coupon has expired.
		upLayout = view.findViewById(R.id.up_layout);
		downLayout = view.findViewById(R.id.down_layout);
		expiredIcon = (ImageView) view.findViewById(R.id.coupon_expired_icon);
		gameIcon = (ImageView) view.findViewById(R.id.game_icon);
		couponText = (TextView) view.findViewById(R.id.coupon);
	}

}
