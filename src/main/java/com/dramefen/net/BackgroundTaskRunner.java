/*
 * Runs one BackgroundTask on a pool thread and posts onSuccess or onFailure through
 * GroupPurchaseApplication.handler, depending on whether execute threw.
 */
package com.dramefen.net;

import com.dramefen.main.GroupPurchaseApplication;

final class BackgroundTaskRunner implements Runnable {
	private final BackgroundTask task;

	BackgroundTaskRunner(BackgroundTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			this.task.execute();

			// Posted only after execute returns normally; anything execute throws skips this and
			// goes to the failure notifier.
			GroupPurchaseApplication.handler.post(
					new TaskSuccessNotifier(this, this.task));
		} catch (Exception e) {
			GroupPurchaseApplication.handler.post(
					new TaskFailureNotifier(this, this.task));
		}
	}
}
