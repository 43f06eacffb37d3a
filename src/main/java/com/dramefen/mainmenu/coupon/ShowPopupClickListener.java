/*
 * Shows the coupon filter drop-down under popupAnchor, building it on the first tap and reusing
 * activity.popupWindow after that.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dramefen.main.R;

final class ShowPopupClickListener implements View.OnClickListener {
	
	final CouponActivity activity;
	
	ShowPopupClickListener(CouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = inflater.inflate(R.layout.coupon_popupwindow, null);
			// The width is titleLayout's width at the first tap, so the popup spans the title bar;
			// the final true makes the popup focusable.
			activity.popupWindow = new PopupWindow(popupView, activity.titleLayout.getWidth(), LayoutParams.WRAP_CONTENT, true);
			activity.popupWindow.setOutsideTouchable(true);
			// A background drawable is needed for outside touches to dismiss the popup on older
			// platform versions.
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			
			RadioGroup radioGroup = (RadioGroup) popupView.findViewById(R.id.radiogroup);
			radioGroup.setOnCheckedChangeListener(new FilterCheckedListener(activity));
		}
		
		activity.popupWindow.showAsDropDown(activity.popupAnchor, 0, 0);
	}
}
