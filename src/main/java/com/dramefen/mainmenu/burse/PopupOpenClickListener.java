/*
 * Opens the balance filter drop-down under popupAnchor. The PopupWindow is built on the first
 * click and kept on BalanceActivity, so later clicks reuse it.
 */
package com.dramefen.mainmenu.burse;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dramefen.main.R;

final class PopupOpenClickListener implements View.OnClickListener {
	final BalanceActivity owner;
	
	PopupOpenClickListener(BalanceActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		if(owner.popupWindow==null){
			LayoutInflater layoutInflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupWindowView = layoutInflater.inflate(R.layout.balance_popupwindow, null);
			// Width is the title bar's measured width at the first click and is not updated later;
			// the final true makes the popup focusable.
			owner.popupWindow = new PopupWindow(
					popupWindowView,
					owner.titleLayout.getWidth(),
					LayoutParams.WRAP_CONTENT, true);

			owner.popupWindow.setOutsideTouchable(true);
			// PopupWindow handles outside-touch and back-key dismissal through its background, so
			// an empty drawable is set alongside setOutsideTouchable.
			owner.popupWindow.setBackgroundDrawable(new BitmapDrawable());

			RadioGroup radioGroup = (RadioGroup) popupWindowView
					.findViewById(R.id.radiogroup);
			radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(owner));
		}
		
		owner.popupWindow.showAsDropDown(
				owner.popupAnchor, 0,
				0);
	}
}
