/*
 * Listener for RecommendGroupView's show animation: it flags the view as animating while the
 * animation runs. When it ends, it shows the mask and selects the expand arrow. On the first show
 * only, it also fetches the group list.
 */
package com.dramefen.dynamic;

import android.view.View;
import android.view.animation.Animation;

import com.dramefen.net.HttpHelper;

final class ShowAnimationListener implements Animation.AnimationListener {
	ShowAnimationListener(RecommendGroupView owner) {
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
		owner.animating = false;
		
		owner.recommendGroupMask.setVisibility(View.VISIBLE);
		owner.expandToggle.setSelected(true);
		
		// shouldRefresh starts true and is cleared below, so only the first show fetches; later
		// shows keep the slots from the earlier response.
		if (owner.shouldRefresh ){
			//直接刷新
			owner.recommendGroup1.setVisibility(View.GONE);
			owner.recommendGroup2.setVisibility(View.GONE);
			owner.recommendGroup3.setVisibility(View.GONE);
			owner.recommendGroup4.setVisibility(View.GONE);
			owner.recommendGroup5.setVisibility(View.GONE);
			owner.recommendGroup6.setVisibility(View.GONE);
			// Same loading steps as RecommendRefreshClickListener.onClick, so both paths leave the
			// panel in the same pending state.
			owner.refreshLoading.setVisibility(View.VISIBLE);
			if (owner.refreshLoading != null && owner.refreshLoadingAnim != null && !owner.refreshLoadingAnim.isRunning()) {
				owner.refreshLoading.post(new StartAnimationRunnable(owner));
			}
			owner.refreshButton.setEnabled(false);
			HttpHelper.submitJsonRequest(new RecommendGroupRequestCallback(owner));
			
			owner.shouldRefresh = false;
		}
	}
	final RecommendGroupView owner;
}
