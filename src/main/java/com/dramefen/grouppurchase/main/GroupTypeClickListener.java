/*
 * Group type button listener; it shows the popup that GroupTypePickListener later dismisses when
 * an option is picked.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

/**
 * Forwards the tap to the header's type popup; the listener keeps nothing but the header.
 */
final class GroupTypeClickListener implements View.OnClickListener {
	final GroupPurchaseHeader header;
	
	GroupTypeClickListener(GroupPurchaseHeader header) {
		// The header must outlive this listener, which holds it for every click.
		this.header = header;
	}
	
	@Override
	public final void onClick(View v) {
		this.header.showGroupTypePopup();
	}

}
