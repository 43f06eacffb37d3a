/*
 * Process-wide startup: publishes the application context, prepares UserManager, and fills
 * ApiRequests with the version and device id. It also caches default icon sizes and bitmaps in
 * static fields and records whether this is the first launch of the installed version. Android
 * runs onCreate before any activity is created, so activities can read these statics directly.
 */
package com.dramefen.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.AppInfo;
import com.dramefen.common.BitmapUtils;
import com.dramefen.common.DebugState;
import com.dramefen.common.PreferenceUtils;

public class GroupPurchaseApplication extends Application{

	public static Context instance = null;
	public static int defaultPurchaseIconWidth;
	public static int defaultPurchaseIconHeight;
	public static int searchDefaultIconWidth;
	public static int searchDefaultIconHeight;
	public static Bitmap defaultHeadIcon = null;
	public static Bitmap midDefaultIcon = null;
	public static boolean firstLaunch = false;
	/**
	 * The no-argument constructor binds this handler to the looper of the thread that first loads
	 * this class.
	 */
	public final static Handler handler = new Handler();
	
	public void onCreate(){
		super.onCreate();
		
		instance = this;
		
		// Must run before any listener or material is added, because init creates the collections
		// UserManager uses.
		UserManager.init();
		
		DebugState.initialize(this);
		
		ApiRequests.versionCode = AppInfo.getVersionCode(this);
		ApiRequests.versionName = AppInfo.getVersionName(this);
		TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		ApiRequests.deviceId = tm.getDeviceId();
		
		Resources rs = this.getResources();
		// The purchase and search icons are decoded only to read their sizes, and those bitmaps
		// are not kept.
		Bitmap defaultPurchaseIcon = BitmapFactory.decodeResource(rs, R.drawable.default_purchase_icon);
		defaultPurchaseIconWidth = defaultPurchaseIcon.getWidth();
		defaultPurchaseIconHeight = defaultPurchaseIcon.getHeight();
		Bitmap searchDefaultIcon = BitmapFactory.decodeResource(rs, R.drawable.search_default_icon);
		searchDefaultIconWidth = searchDefaultIcon.getWidth();
		searchDefaultIconHeight = searchDefaultIcon.getHeight();
		defaultHeadIcon = BitmapUtils.clipSlantedCorner(BitmapFactory.decodeResource(rs, R.drawable.default_head_icon));
		midDefaultIcon = BitmapFactory.decodeResource(rs, R.drawable.mid_default_icon);
		
		// no stored version or an older one means a first launch of this version
		SharedPreferences sp = getSharedPreferences(
				"SHAREDPREFERENCE_KEY", Context.MODE_PRIVATE);
		// -1 marks a missing value; for example, with nothing stored, firstLaunch becomes true and
		// the current version code is written.
		int lastVersionCode = sp.getInt("SHAREDPREFERENCE_KEY_LASTVERSION", -1);
		if(lastVersionCode == -1) {
			firstLaunch = true;
			PreferenceUtils.putInt(this, "SHAREDPREFERENCE_KEY_LASTVERSION", ApiRequests.versionCode);
		} else {
			// Example: a stored 3 with current 4 sets firstLaunch and writes 4, while a stored 4,
			// or a higher value after a downgrade, counts as not a first launch.
			if(lastVersionCode < ApiRequests.versionCode) {
				firstLaunch = true;
				PreferenceUtils.putInt(this, "SHAREDPREFERENCE_KEY_LASTVERSION", ApiRequests.versionCode);
			}else {
				firstLaunch = false;
			}
		}
	}
}
