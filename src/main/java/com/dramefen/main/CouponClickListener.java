/*
 * Starts CouponActivity from the MainMenuHolder's context on click, and only after
 * UserManager.ensureLoggedIn accepts that context.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

import com.dramefen.mainmenu.coupon.CouponActivity;

final class CouponClickListener implements View.OnClickListener {
	final MainMenuHolder owner;
	
	CouponClickListener(MainMenuHolder owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		if(UserManager.ensureLoggedIn(owner.context)){
			Intent intent = new Intent(owner.context, CouponActivity.class);
			owner.context.startActivity(intent);
		}
		
	}
}
