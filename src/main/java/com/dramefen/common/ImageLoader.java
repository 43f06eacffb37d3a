/*
 * Loads bitmaps by URL through a four-thread pool and keeps them in a two-level in-memory cache: a
 * strong map of recent entries and a map of weak references to older ones. A lookup checks the
 * strong map first, then the weak map. On a hit the callback gets onCacheLoaded at once on the
 * calling thread; on a miss it gets onLoadStart and a load task is run or queued. All the caches
 * are static and shared by every caller.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.net.BitmapCallback;
import com.dramefen.net.ImageLoadTask;
import com.dramefen.net.ViewImageLoadTask;
import com.dramefen.ui.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

	private static ExecutorService threadPool = Executors.newFixedThreadPool(4);

	/**
	 * Keys here are also listed in recentKeys in insertion order, and that list drives eviction.
	 */
	private static HashMap memoryCache = new HashMap();
	/**
	 * Holds weak references to bitmaps moved out of memoryCache, which the collector may clear at
	 * any time.
	 */
	private static HashMap weakCache = new HashMap();
	private static ArrayList recentKeys = new ArrayList();

	public static void submitTask(Runnable task) {
		threadPool.submit(task);
	}

	public static void loadBitmap(String url, BitmapCallback callback) {
		Bitmap cachedBitmap = getCachedBitmap(url);
		if(cachedBitmap != null) {
			if(callback != null)
				callback.onCacheLoaded(cachedBitmap);
		}else{
			if(callback != null)
				callback.onLoadStart();
			submitTask(new ImageLoadTask(url, callback));
		}
	}

	/**
	 * When queued is true, the task is only appended to the caller's tasks list and is not started
	 * here, so the caller must submit it later. When queued is false, it is submitted at once.
	 */
	public static void loadBitmapQueued(String url, ArrayList tasks,
			boolean queued, ViewHolder viewHolder, Object data,
			BitmapCallback callback) {
		Bitmap cachedBitmap = getCachedBitmap(url);
		if (cachedBitmap != null) {
			if (callback != null)
				callback.onCacheLoaded(cachedBitmap);
		} else {
			if (callback != null)
				callback.onLoadStart();
			ViewImageLoadTask task = new ViewImageLoadTask(viewHolder, data,
					url, callback);
			if (queued)
				tasks.add(task);
			else
				submitTask(task);
		}
	}

	/**
	 * A key already in the strong map is ignored and keeps its place, so eviction follows
	 * insertion order, not use. When an insert brings the map to 10 entries, the oldest key is
	 * moved to the weak map. For example, the tenth distinct key leaves 9 strong entries.
	 */
	public static void cacheBitmap(String key, Bitmap value) {
		if (!memoryCache.containsKey(key)) {
			memoryCache.put(key, value);
			recentKeys.add(key);
			if (memoryCache.size() >= 10) {
				String oldKey = (String) recentKeys.remove(0);
				if (memoryCache.containsKey(oldKey)) {
					Bitmap bitmap = (Bitmap) memoryCache.remove(oldKey);
					weakCache.put(oldKey, new WeakReference(bitmap));
				}
			}
		}
	}

	/**
	 * A null view or bitmap does nothing. With an existing drawable, the image cross-fades from
	 * the old one to the new one over 300 ms; otherwise the new bitmap is set directly.
	 */
	public static void showBitmap(ImageView imageView, Bitmap bitmap) {
		if(imageView != null && bitmap != null) {
			Drawable drawable = imageView.getDrawable();
			Drawable newDrawable = new BitmapDrawable(GroupPurchaseApplication.instance.getResources(), bitmap);
			if(drawable != null) {
				TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {drawable, newDrawable});
				transitionDrawable.setCrossFadeEnabled(true);
				imageView.setImageDrawable(transitionDrawable);
				transitionDrawable.startTransition(300);
			}else{
				imageView.setImageDrawable(newDrawable);
			}
		}
	}

	/**
	 * A weak entry whose bitmap has been collected is removed and null is returned, which the
	 * callers treat as a miss.
	 */
	private static Bitmap getCachedBitmap(String key) {
		Bitmap result = null;
		if (memoryCache != null && memoryCache.containsKey(key)) {
			result = (Bitmap) memoryCache.get(key);
		} else {
			WeakReference memoryRef = (WeakReference) weakCache.get(key);
			if (memoryRef != null) {
				result = (Bitmap) memoryRef.get();
				if (result == null)
					weakCache.remove(key);
			}
		}
		return result;
	}
}
