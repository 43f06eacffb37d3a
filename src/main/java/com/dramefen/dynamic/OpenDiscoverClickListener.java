/*
 * Opens DiscoverActivity when clicked, using the context held by the owning fragment.
 */
package com.dramefen.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class OpenDiscoverClickListener implements View.OnClickListener {
	OpenDiscoverClickListener(DynamicFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The context is read at click time, not when the listener is built.
		Context context = owner.context;
		Intent intent = new Intent(context, DiscoverActivity.class);
		context.startActivity(intent);
	}
	final DynamicFragment owner;
}
