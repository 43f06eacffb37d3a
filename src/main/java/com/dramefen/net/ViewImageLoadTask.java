/*
 * Downloads an image for a ViewHolder only while holder.data still equals the tag given at
 * construction. On success it caches the bitmap in ImageLoader and posts ViewImageNotifier to
 * deliver it.
 */
package com.dramefen.net;

import android.graphics.Bitmap;

import com.dramefen.common.ImageLoader;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.ui.ViewHolder;

/**
 * 图像加载任务
 * 
 * 
 */
public final class ViewImageLoadTask implements Runnable {
	Bitmap bitmap;
	private ViewHolder holder;
	private Object tag;
	private String url;
	BitmapCallback callback;

	public ViewImageLoadTask(ViewHolder holder, Object tag, String url,
			BitmapCallback callback) {
		this.holder = holder;
		this.tag = tag;
		this.url = url;
		this.callback = callback;
	}

	public final ViewHolder getHolder() {
		return holder;
	}

	@Override
	public final void run() {
		try {
			// Skips the download entirely when the holder has already been bound to other data.
			if (this.holder.data.equals(this.tag)) {
				this.bitmap = HttpHelper.loadBitmap(url);
				// If the holder is bound to another item during the download, this second check
				// fails and the bitmap is discarded without being cached.
				if (this.bitmap != null && this.holder.data.equals(this.tag)) {
					ImageLoader.cacheBitmap(url, bitmap);
					GroupPurchaseApplication.handler.post(new ViewImageNotifier(this));
				}
			}
		} catch (Exception e) {
			 
		}
	}
}
