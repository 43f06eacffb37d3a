/*
 * Sort button listener; it opens the popup whose choice SortTypePickListener later applies to the
 * adapter.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

/**
 * Forwards the tap to the header's sort popup helper; the listener keeps only the header.
 */
final class SortTypeClickListener implements View.OnClickListener {
	final GroupPurchaseHeader header;
	
	SortTypeClickListener(GroupPurchaseHeader header) {
		this.header = header;
	}
	
	@Override
	public final void onClick(View v) {
		this.header.showSortTypePopup();
	}

}
