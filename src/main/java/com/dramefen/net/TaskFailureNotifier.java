/*
 * Calls onFailure through the handler after BackgroundTaskRunner caught an exception from execute.
 */
package com.dramefen.net;

final class TaskFailureNotifier implements Runnable {
	private final BackgroundTask task;
	final BackgroundTaskRunner runner;

	TaskFailureNotifier(BackgroundTaskRunner runner, BackgroundTask task) {
		this.runner = runner;
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.onFailure();
	}
}
