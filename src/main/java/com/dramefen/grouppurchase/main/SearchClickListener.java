/*
 * Search button listener for GroupPurchaseHeader that opens Navigator's search screen from the
 * header's stored context on every tap.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.common.Navigator;

/**
 * Opens search from the header's context rather than from the clicked view.
 */
final class SearchClickListener implements View.OnClickListener {
	final GroupPurchaseHeader header;
	
	SearchClickListener(GroupPurchaseHeader header) {
		this.header = header;
	}
	
	@Override
	public final void onClick(View v) {
		// The second argument is always null here.
		Navigator.openSearch(this.header.context, null);
	}

}
