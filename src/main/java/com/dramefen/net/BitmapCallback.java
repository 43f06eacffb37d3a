/*
 * Receives bitmap load events; ImageNotifier and ViewImageNotifier invoke onLoaded.
 */
package com.dramefen.net;

import android.graphics.Bitmap;

/**
 * 位图加载回调接口
 * 
 * 
 */
public interface BitmapCallback {
	void onLoadStart();

	void onLoaded(Bitmap bmp);
	void onCacheLoaded(Bitmap bmp);
}
