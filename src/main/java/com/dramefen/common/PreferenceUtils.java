/*
 * Reads and writes values in one private SharedPreferences file named SHAREDPREFERENCE_KEY.
 * Objects are stored as Java-serialized bytes encoded to a Base64 string. Every write uses commit,
 * so it is written synchronously on the calling thread. The object and remove methods swallow all
 * exceptions, so a failed write is silent and a failed read returns null.
 */
package com.dramefen.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户体验偏好工具类
 */
public final class PreferenceUtils
{
	private static SharedPreferences.Editor getEditor(Context context)
	{
		SharedPreferences sp =
				context.getSharedPreferences("SHAREDPREFERENCE_KEY",
						Context.MODE_PRIVATE);
		return sp.edit();
	}
	
	/** 存整型值
	 */
	public static void putInt(Context context, String key, int value)
	{
		SharedPreferences.Editor editor = getEditor(context);
		
		editor.putInt(key, value);
		editor.commit();	
	}
	
	/** 存序列化对象
	 */
	public static void putObject(Context context, String key,
			Object value)
	{
		
		ByteArrayOutputStream baos = null;
		
		ObjectOutputStream oos = null;
		
		try
		{
			SharedPreferences.Editor editor = getEditor(context);
			
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			// value must be Serializable, along with everything it references; otherwise
			// writeObject throws and nothing is stored under key.
			oos.writeObject(value);
			String ret = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			oos.close();
			
			editor.putString(key, ret);
			editor.commit();
			oos.close();
		}
		catch (Exception e)
		{
		}
	}
	
	/** 存布尔值
	 */
	public static void putBoolean(Context context, String key,
			boolean flag)
	{
		SharedPreferences.Editor editor = getEditor(context);
		
		editor.putBoolean(key, flag);
		editor.commit();	
	}
	
	/** 获取布尔值（默认为 true）
	 */
	public static boolean getBoolean(Context context, String key)
	{
		SharedPreferences sp =
				context.getSharedPreferences("SHAREDPREFERENCE_KEY",
						Context.MODE_PRIVATE);
		// An absent key reads as true, so a flag that was never saved behaves as enabled.
		return sp.getBoolean(key, true);
	}
	
	/** 获取序列化对象 
	 */
	public static Object getObject(Context context, String key)
	{
		ByteArrayInputStream bais = null;
		
		ObjectInputStream ins = null;
		
		Object o = null;
		
		try
		{
			SharedPreferences sp =
					context.getSharedPreferences(
							"SHAREDPREFERENCE_KEY",
							Context.MODE_PRIVATE);
			
			String ret = sp.getString(key, null);

			// A missing key makes ret null and this line throws. The catch turns that into a null
			// return, as it does for data whose class can't be deserialized.
			byte[] base64Bytes = Base64.decode(ret.getBytes(), Base64.DEFAULT);
			
			bais = new ByteArrayInputStream(base64Bytes);
			
			ins = new ObjectInputStream(bais);
			
			o = ins.readObject();
			
			ins.close();
		}
		catch (Exception e)
		{
		}
		
		return o;
	}
	
	/** 删除 KEY 对应的偏好配置 
	 */
	public static void remove(Context context, String key)
	{
		try
		{
			SharedPreferences.Editor editor = getEditor(context);
			
			editor.remove(key);
			editor.commit();
		}
		catch (Exception e)
		{
		}
	}
}
