/*
 * Holds a process-wide debuggable flag, read from the app flags by initialize.
 */
package com.dramefen.common;

import android.content.Context;

/**
 * 调试状态管理器 
 */
public final class DebugState
{
	private static boolean debuggable = false;

	/** 初始化
	 */
	public static void initialize(Context context)
	{
		debuggable = AppInfo.isDebuggable(context);
	}
	
}
