/*
 * Downloads one image URL through HttpHelper on a background thread and puts it into an ImageView
 * of a DynamicImagePagerAdapter page. Both the request step and the display step check the
 * adapter's destroyed flag, so a pager torn down before the load starts never sends the request,
 * and one torn down during the load never has its views touched.
 */
package com.dramefen.grouphome.dynamic;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dramefen.common.ImageLoader;
import com.dramefen.net.HttpHelper;

/**
 * 异步加载网络图片
 *
 */
public final class UrlImageLoadTask extends AsyncTask<Object, Object, Object>{
	
	final DynamicImagePagerAdapter adapter;

	/**
	 * ImageView引用
	 */
	private ImageView imageView;
	
	/**
	 * 图片的URL地址
	 */
	private String url;

	/**
	 * An AsyncTask instance runs only once, so each load needs a new task with its own view and
	 * URL.
	 */
	public UrlImageLoadTask(final DynamicImagePagerAdapter adapter, ImageView imageView, String url) {
		this.adapter=adapter;
		this.imageView = imageView;
		this.url = url;
	}

	/**
	 * 加载图片
	 * @return 图片，失败或已销毁时为null
	 */
	private Bitmap loadImage() {
		
		Bitmap bitmap = null;
		// Any load failure returns null, and the view keeps whatever it showed.
		try {
			// 适配器未销毁时才去请求图片
			if (!adapter.destroyed) {
				//http方式请求bitmap
				bitmap = HttpHelper.loadBitmap(url);
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		return bitmap;
	}

	/**
	 * The task is started with a single empty string, which is ignored; only url is used.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return loadImage();
	}


	@Override
	protected final void onPostExecute(Object result) {
		
		// The cast holds because loadImage returns only a Bitmap or null.
		Bitmap bitmap = (Bitmap) result;
		// destroyed is checked again because it may change while the request runs. A null view or
		// bitmap leaves the page untouched.
		if (!adapter.destroyed && imageView != null) {
			// 如果bitmap不为null说明加载成功，直接显示出来
			if (bitmap != null) {
				ImageLoader.showBitmap(imageView, bitmap);
			}
		}
	}

}
