/*
 * Converts dp values to pixels and reads the screen width from the context's display metrics.
 */
package com.dramefen.common;

import android.content.Context;

/**
 * 屏幕尺寸换算工具类
 */
public final class DensityUtil
{
	public static int dipToPx(Context context, float dpValue)
	{
		// Adding 0.5 rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so 5px.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
