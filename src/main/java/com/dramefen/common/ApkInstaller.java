/*
 * Starts the system package installer for a downloaded APK file, and holds the directory that
 * download code writes APKs into.
 */
package com.dramefen.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 安装包安装工具类
 */
public final class ApkInstaller
{
	/**
	 * Ends with "/": DownloadTask appends the file name directly.
	 */
	public static String installDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/";

	public static void install(Context context, File file)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// The new-task flag lets a non-activity context, such as the application context, start
		// the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
