/*
 * Shows the fragment's recommendGroupView on tap; unlike the hide listener, it does not check the
 * animating flag.
 */
package com.dramefen.dynamic;

import android.view.View;

final class RecommendShowClickListener implements View.OnClickListener {
	RecommendShowClickListener(DynamicFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.recommendGroupView.show();
	}
	final DynamicFragment owner;
}
