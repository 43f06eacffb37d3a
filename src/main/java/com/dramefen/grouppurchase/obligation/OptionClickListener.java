/*
 * Handles a tap on one option row by passing that row's type and name to the adapter's pick
 * listener.
 */
package com.dramefen.grouppurchase.obligation;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	final OptionAdapter adapter;
	private final OptionItem item;
	
	OptionClickListener(OptionAdapter adapter, OptionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		// The listener is read at click time, so setListener can be called after binding; while it
		// is null, taps do nothing.
		if(this.adapter.listener != null) {
			this.adapter.listener.onOptionPicked(item.type, item.name);
		}
	}

}
