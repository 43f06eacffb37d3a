/*
 * Delivers the task's downloaded bitmap to its callback's onLoaded when the handler runs it.
 */
package com.dramefen.net;

final class ImageNotifier implements Runnable {
	final ImageLoadTask	task;

	ImageNotifier(ImageLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.callback.onLoaded(this.task.bitmap);
	}
}
