/*
 * Runnable posted by LoadingView.showLoading that starts the loading animation when the view's
 * queue runs it.
 */
package com.dramefen.ui;

final class LoadingAnimationStarter implements Runnable {
	LoadingAnimationStarter(LoadingView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.loadingAnimation.start();
	}

	final LoadingView owner;
}
