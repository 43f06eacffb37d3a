/*
 * Starts a purchase when the buy button is clicked. After the login check it shows a loading
 * dialog and submits a BuyRequest, which dismisses that dialog on success or error.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class BuyClickListener implements View.OnClickListener {
	
	final GroupPurchaseDetailActivity activity;
	
	BuyClickListener(GroupPurchaseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// When ensureLoggedIn returns false, nothing is shown or sent.
		if (UserManager.ensureLoggedIn(activity.context)) {
			LoadingDialog.showLoading(activity.context);
			HttpHelper.submitJsonRequest(new BuyRequest(this));
		}
	}
}
