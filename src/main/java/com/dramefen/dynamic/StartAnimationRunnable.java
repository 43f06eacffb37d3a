package com.dramefen.dynamic;

final class StartAnimationRunnable implements Runnable {
	StartAnimationRunnable(RecommendGroupView Owner) {
		this.owner = Owner;
	}

	@Override
	public final void run() {
		owner.refreshLoadingAnim.start();
	}
	final RecommendGroupView owner;
}
