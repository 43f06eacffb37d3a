/*
 * Opens the member info page for one participant row built by PurchaseDataCallback. Each row's
 * user id is captured when the row is created.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.common.Navigator;

final class UserItemClickListener implements View.OnClickListener {
	
	final PurchaseDataCallback callback;
	private final int userId;
	
	UserItemClickListener(PurchaseDataCallback callback, int userId) {
		this.callback = callback;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openMemberInfo(callback.activity.context, userId);
	}

}
