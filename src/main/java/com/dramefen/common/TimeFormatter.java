/*
 * Turns second-based timestamps into display strings: a relative label within the last day,
 * otherwise a date.
 */
package com.dramefen.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  日期格式转换类
 */
public final class TimeFormatter
{
	/** 格式化为某时刻多久之前
	 * @param time 秒级时间戳
	 */
	public static String formatTimeAgo(int time)
	{
		// Multiplying by 1000L widens to long first, so the result can't overflow int.
		long timeMillis = time * 1000L;
		
		String showStr = null;
		
		long now = System.currentTimeMillis();
		
		long ms = now - timeMillis;

		
		// A gap of 150000 ms prints 2分钟前. Future times give a negative gap and also land here as
		// 刚刚.
		if (ms <= 60000L)
		{
			showStr = "刚刚";
		}
		else if (ms < 3600000L)
		{
			showStr = ms / 60000 + "分钟前";
		}
		else if (ms < 86400000L)
		{
			showStr = ms / 3600000 + "小时前";
		}
		else
		{
			Date date = new Date(timeMillis);
			// Uses the device's default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			showStr = sdf.format(date);
		}
		
		return showStr;
	}
	
	/** 格式化时刻
	 * @param time 秒级时间戳
	 */
	public static String formatDateTime(int time)
	{
		Date date = new Date(time * 1000L);
		SimpleDateFormat  sfd=new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		return sfd.format(date);
	}
}
