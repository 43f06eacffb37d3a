/*
 * Static helpers that read the calling app's own package metadata and a system service from a
 * Context. The package lookups return 0, null or false instead of throwing when the lookup fails.
 */
package com.dramefen.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * App信息工具类
 */
public final class AppInfo
{
	/** 获取版本版本code
	 */
	public static int getVersionCode(Context context)
	{
		try
		{
			// Flags 0 requests the plain PackageInfo with no extra sections.
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
			// Callers can't tell a failed lookup from a real version code of 0.
			return 0;
		}
	}
	
	/** 获取版本版本Name
	 */
	public static String getVersionName(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	/** 是否调试状态
	 */
	public static boolean isDebuggable(Context context)
	{
		try
		{
			ApplicationInfo info = context.getApplicationInfo();
			
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/** 获取Notification管理器
	 */
	public static NotificationManager getNotificationManager(Context context)
	{
		return (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
