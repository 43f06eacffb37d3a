/*
 * Downloads one image URL on a pool thread, stores it in ImageLoader's cache, and posts
 * ImageNotifier to deliver it to the callback. A failed or undecodable download leaves bitmap null
 * and triggers no callback.
 */
package com.dramefen.net;

import android.graphics.Bitmap;

import com.dramefen.common.ImageLoader;
import com.dramefen.main.GroupPurchaseApplication;

/**
 * 图像加载任务
 * 
 * 
 */
public final class ImageLoadTask implements Runnable {
	/**
	 * Package-private so that ImageNotifier can read the bitmap that run assigns.
	 */
	Bitmap bitmap;
	private String url;
	BitmapCallback callback;

	public ImageLoadTask(String url, BitmapCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			this.bitmap = HttpHelper.loadBitmap(this.url);
			if (this.bitmap != null) {
				// The image is cached even when no callback is set, so later lookups can reuse it.
				ImageLoader.cacheBitmap(this.url, this.bitmap);
				if (this.callback != null)
					GroupPurchaseApplication.handler.post(new ImageNotifier(this));
			}
		} catch (Exception e) {
			 
		}
	}
}
