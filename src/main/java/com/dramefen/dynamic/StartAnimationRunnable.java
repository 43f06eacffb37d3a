/*
 * Starts the owner's loading frame animation when run from the refresh image's message queue.
 */
package com.dramefen.dynamic;

final class StartAnimationRunnable implements Runnable {
	StartAnimationRunnable(RecommendGroupView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshLoadingAnim.start();
	}
	final RecommendGroupView owner;
}
