/*
 * Runnable that UserInfoCallback posts on error to switch the activity's loading layout to its
 * retry state.
 */
package com.dramefen.grouphome.summary;

final class UserInfoErrorRunnable implements Runnable {
	final UserInfoCallback callback;
	
	UserInfoErrorRunnable(UserInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.activity.loadLayout.showRetry();
	}
}
