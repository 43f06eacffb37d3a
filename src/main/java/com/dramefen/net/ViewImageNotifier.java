/*
 * Delivers the view task's bitmap to the callback's onLoaded when the handler runs it.
 */
package com.dramefen.net;

final class ViewImageNotifier implements Runnable {
	final ViewImageLoadTask task;

	ViewImageNotifier(ViewImageLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.callback.onLoaded(this.task.bitmap);
	}
}
