/*
 * Listener for RecommendGroupView's hide animation: it marks the view as animating while the
 * animation runs. When the animation ends, it hides the panel and its mask and deselects the
 * expand toggle.
 */
package com.dramefen.dynamic;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
	HideAnimationListener(RecommendGroupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		owner.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Clearing the flag lets show and hide start an animation again.
		owner.animating = false;
		owner.recommendGroup.setVisibility(View.GONE);
		owner.recommendGroupMask.setVisibility(View.GONE);
		owner.expandToggle.setSelected(false);
	}
	final RecommendGroupView owner;
}
