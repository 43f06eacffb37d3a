/*
 * Hides the RecommendGroupView on tap, and ignores taps while owner.animating is true.
 */
package com.dramefen.dynamic;

import android.view.View;

final class RecommendHideClickListener implements View.OnClickListener {
	RecommendHideClickListener(RecommendGroupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!owner.animating ) {
			owner.hide();
		}
	}
	final RecommendGroupView owner;
}
