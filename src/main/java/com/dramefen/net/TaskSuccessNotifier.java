/*
 * Calls onSuccess through the handler after BackgroundTaskRunner saw execute return normally.
 */
package com.dramefen.net;

final class TaskSuccessNotifier implements Runnable {
	private final BackgroundTask task;
	final BackgroundTaskRunner runner;

	TaskSuccessNotifier(BackgroundTaskRunner runner, BackgroundTask task) {
		this.runner = runner;
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.onSuccess();
	}
}
