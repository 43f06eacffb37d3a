/*
 * Receives the option chosen in the group type popup and closes the popup. When the type differs
 * from the adapter's, it also updates the header label, stores the new type and reloads the list.
 */
package com.dramefen.grouppurchase.main;

import com.dramefen.grouppurchase.obligation.OptionPickListener;

final class GroupTypePickListener implements OptionPickListener {
	final GroupPurchaseHeader header;
	
	GroupTypePickListener(GroupPurchaseHeader header) {
		this.header = header;
	}

	@Override
	public final void onOptionPicked(int value, String label) {
		// The popup is dismissed on every pick, even when nothing else changes.
		header.groupTypePopup.dismiss();
		// Picking the current value, or picking before an adapter exists, leaves the label and
		// list as they are.
		if(header.adapter != null && header.adapter.getGroupType() != value) {
			header.groupTypeText.setText(label);
			// The label is set first, and refresh runs only after the new type is stored, so the
			// reload uses it.
			header.adapter.setGroupType(value);
			header.adapter.reload();
		}
	}

}
