package com.dramefen.common;

import com.dramefen.net.FileDownloadListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载服务类
 * 
 */
public final class DownloadManager
{
	/**
	 * At most four downloads run at once; further submissions wait in the pool's queue.
	 */
	private static ExecutorService executor =
			Executors.newFixedThreadPool(4);
	
	/** 下载文件
	 * @param url 下载路径
	 * @param path 存放的目录
	 * @param fileName 存放使用的文件名
	 * @param listener 下载监听器
	 */
	public static void download(String url, String path, String fileName,
			FileDownloadListener listener)
	{
		DownloadTask task = new DownloadTask(path, fileName, url, listener);
		
		executor.submit(task);
	}
}
