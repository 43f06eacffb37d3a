/*
 * Shows the current star rating as a number followed by 分 in the dialog's count text, e.g. 4
 * becomes 4分.
 */
package com.dramefen.mainmenu.mypurchase;

import com.dramefen.ui.OnRatingChangeListener;

final class RatingChangeListener implements OnRatingChangeListener {
	
	RatingChangeListener(AppraiseDialog dialog) {
		this.dialog = dialog;
	}
	
	final AppraiseDialog dialog;
	
	@Override
	public final void onRatingChanged(int rating) {
		this.dialog.numText.setText(rating + "分");
	}
	
}
