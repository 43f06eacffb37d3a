/*
 * Runnable that carries one progress percentage from a download thread to the application handler,
 * where it calls the listener's setProgress with that value.
 */
package com.dramefen.common;

import com.dramefen.net.FileDownloadListener;

final class DownloadProgressTask implements Runnable
{
	final DownloadTask downloadTask;
	
	final private FileDownloadListener listener;
	
	final private int progress;
	
	@Override
	public final void run()
	{
		listener.setProgress(progress);
	}
	
	DownloadProgressTask(DownloadTask downloadTask,
			FileDownloadListener listener, int progress)
	{
		this.downloadTask = downloadTask;
		this.listener = listener;
		this.progress = progress;
	}
}
