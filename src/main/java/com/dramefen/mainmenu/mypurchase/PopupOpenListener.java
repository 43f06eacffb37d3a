/*
 * Opens the purchase filter popup below its anchor, building it on the first click and reusing it
 * on later clicks.
 */
package com.dramefen.mainmenu.mypurchase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dramefen.main.R;

final class PopupOpenListener implements View.OnClickListener {

	private final MyPurchaseActivity activity;

	PopupOpenListener(MyPurchaseActivity myPurchaseActivity) {
		this.activity = myPurchaseActivity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View content = inflater.inflate(R.layout.mypurchase_popupwindow,
					null);

			// The width is taken from the title bar only once, at the first click, and focusable
			// true lets the popup take touch and key input.
			this.activity.popupWindow = new PopupWindow(content,
					this.activity.titleLayout.getWidth(),
					LayoutParams.WRAP_CONTENT, true);
			this.activity.popupWindow.setOutsideTouchable(true);
			// A background drawable together with outside-touchable lets a tap outside the popup
			// dismiss it.
			this.activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());

			RadioGroup group = (RadioGroup) content.findViewById(R.id.radiogroup);
			// The filter listener is attached only here, once per popup.
			group.setOnCheckedChangeListener(new FilterCheckedListener(
					this.activity));
		}
		this.activity.popupWindow.showAsDropDown(this.activity.popupAnchor, 0,
				0);
	}
}
