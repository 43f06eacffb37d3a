/*
 * Downloads one URL into a file on DownloadManager's thread pool and reports progress, success or
 * failure by posting small Runnables to the application handler. Progress is reported only in
 * jumps of at least progressStep percent. The listener may be null, in which case the file is
 * still written but nothing is reported.
 */
package com.dramefen.common;

import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.net.FileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载线程任务
 * 比较关注下载进度的变化，并反馈给调用者
 */
final class DownloadTask implements Runnable
{
	private final String directory;
	
	private final String fileName;
	
	private final String url;
	
	private final FileDownloadListener listener;
	
	private final int progressStep;
	
	@Override
	public final void run()
	{
		try
		{
			File dir = new File(directory);
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			// directory and fileName are joined as plain strings, so directory must end with a
			// path separator.
			File file = new File(directory + fileName);
			
			URL u = new URL(url);
			URLConnection conn = u.openConnection();
			conn.setConnectTimeout(5000);
			
			int contentLength = conn.getContentLength();
			
			
			InputStream is = conn.getInputStream();
			
			byte[] temp = new byte[1024];
			
			FileOutputStream fos = new FileOutputStream(file);
			
			int length;
			int sum = 0;
			int lastProgress = 0;
			
			while ((length = is.read(temp)) != -1)
			{
				fos.write(temp, 0, length);
				
				sum += length;
				
				if (listener != null)
				{
					// The long multiply keeps sum*100 from overflowing int on large files.
					int progress = (int) (sum * 100L / contentLength);
					
					// With a step of 5, progress 3 posts nothing, 5 posts and sets lastProgress to
					// 5, 9 is skipped, and 10 posts again.
					if (progress - lastProgress >= progressStep)
					{
						GroupPurchaseApplication.handler.post(
								new DownloadProgressTask(this, listener, progress));
						lastProgress = progress;
					}
				}
				
			}
			
			fos.close();
			is.close();
			
			// 下载成功后反馈调用者 
			if (listener != null)
			{
				GroupPurchaseApplication.handler.post(
						new DownloadSuccessTask(this, listener, file));
			}
		}
		catch (Exception e)
		{
			// 下载失败后反馈调用者 
			if (listener != null)
			{
				// Any exception, including a bad URL or a write error, ends the download with one
				// failure callback.
				GroupPurchaseApplication.handler.post(
						new DownloadFailureTask(this, listener));
			}
		}
	}
	
	DownloadTask(String path, String fileName, String url,
			FileDownloadListener listener)
	{
		this.directory = path;
		this.fileName = fileName;
		this.url = url;
		this.listener = listener;
		progressStep = 5;		// 5%
	}
}
