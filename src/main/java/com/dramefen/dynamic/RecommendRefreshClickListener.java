/*
 * Refresh button handler: it hides all six slots, shows and starts the loading animation, disables
 * the button and sends the recommend request. The request's callback later enables the button
 * again and fills the slots.
 */
package com.dramefen.dynamic;

import android.view.View;

import com.dramefen.net.HttpHelper;

final class RecommendRefreshClickListener implements View.OnClickListener {
	RecommendRefreshClickListener(RecommendGroupView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.recommendGroup1.setVisibility(View.GONE);
		owner.recommendGroup2.setVisibility(View.GONE);
		owner.recommendGroup3.setVisibility(View.GONE);
		owner.recommendGroup4.setVisibility(View.GONE);
		owner.recommendGroup5.setVisibility(View.GONE);
		owner.recommendGroup6.setVisibility(View.GONE);
		owner.refreshLoading.setVisibility(View.VISIBLE);
		if (owner.refreshLoading != null && owner.refreshLoadingAnim != null && !owner.refreshLoadingAnim.isRunning()) {
			// Starting is posted to the image's message queue rather than done here, and an
			// animation already running is not restarted.
			owner.refreshLoading.post(new StartAnimationRunnable(owner));
		}
		// Disabled so a second tap cannot send another request before this one gets a response.
		owner.refreshButton.setEnabled(false);
		HttpHelper.submitJsonRequest(new RecommendGroupRequestCallback(owner));
	}
	final RecommendGroupView owner;
}
