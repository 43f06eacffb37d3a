/*
 * Runnable posted by DownloadTask after the file is fully written, so the listener receives the
 * saved File on the application handler's thread.
 */
package com.dramefen.common;

import com.dramefen.net.FileDownloadListener;

import java.io.File;

final class DownloadSuccessTask implements Runnable
{
	final DownloadTask downloadTask;
	
	final private FileDownloadListener listener;
	
	final private File file;
	
	@Override
	public final void run()
	{
		listener.onDownloaded(file);
	}
		
	DownloadSuccessTask(DownloadTask downloadTask,
			FileDownloadListener listener, File file)
	{
		this.downloadTask = downloadTask;
		this.listener = listener;
		this.file = file;
	}
}
