/*
 * Copies a checkbox's new state into the CheckableTag bound to its row, so the tag model, not the
 * view, records what the user ticked.
 */
package com.dramefen.mainmenu.tagmatch;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CheckableTagAdapter adapter;
	private final CheckableTag tag;
	
	CheckChangeListener(CheckableTagAdapter adapter, CheckableTag tag) {
		this.adapter = adapter;
		this.tag = tag;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		tag.checked = isChecked;
	}

}
