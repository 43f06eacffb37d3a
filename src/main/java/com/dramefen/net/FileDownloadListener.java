/*
 * Receives download progress, the finished file, or a failure signal.
 */
package com.dramefen.net;

import java.io.File;

/**
 * 文件下载接口
 * 
 */
public interface FileDownloadListener {
	void onDownloaded(File f);

	void setProgress(int progress);
	
	void onDownloadFailed();
}
