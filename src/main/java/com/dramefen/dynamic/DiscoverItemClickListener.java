/*
 * Click handler attached to every discover list row, keeping the adapter that bound that row.
 */
package com.dramefen.dynamic;

import android.view.View;

final class DiscoverItemClickListener implements View.OnClickListener {
	
	final DiscoverListAdapter adapter;
	
	DiscoverItemClickListener(DiscoverListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
