/*
 * Runnable that DownloadTask posts to the application handler, so the listener's failure callback
 * runs on that handler's thread rather than the download thread.
 */
package com.dramefen.common;

import com.dramefen.net.FileDownloadListener;

final class DownloadFailureTask implements Runnable
{
	final DownloadTask downloadTask;
	
	final private FileDownloadListener listener;
	
	@Override
	public final void run()
	{
		listener.onDownloadFailed();
	}
	
	DownloadFailureTask(DownloadTask downloadTask,
			FileDownloadListener listener)
	{
		this.downloadTask = downloadTask;
		this.listener = listener;
	}
}
