/*
 * Handles a pick in the sort popup: it closes the popup, then, only if the sort changed, updates
 * the sort label, stores the sort type and reloads the list, in that order.
 */
package com.dramefen.grouppurchase.main;

import com.dramefen.grouppurchase.obligation.OptionPickListener;

final class SortTypePickListener implements OptionPickListener {
	final GroupPurchaseHeader header;
	
	SortTypePickListener(GroupPurchaseHeader header) {
		this.header = header;
	}

	@Override
	public final void onOptionPicked(int value, String label) {
		// The popup closes on every pick, including a repeat of the current sort.
		header.sortPopup.dismiss();
		// The list refreshes only when an adapter exists and the sort type actually changes.
		if(header.adapter != null && header.adapter.getSortType() != value) {
			header.sortTypeText.setText(label);
			// setSortType runs before reload so the reload uses the new sort.
			header.adapter.setSortType(value);
			header.adapter.reload();
		}
	}

}
