/*
 * Click listener for the recommended-group layout; its handler does nothing, so a tap there is
 * only consumed.
 */
package com.dramefen.dynamic;

import android.view.View;

final class RecommendGroupLayoutClickListener implements View.OnClickListener {
	RecommendGroupLayoutClickListener(RecommendGroupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
	}
	final RecommendGroupView owner;
}
