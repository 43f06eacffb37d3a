package com.dramefen.grouphome.dynamic;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dramefen.common.BitmapUtils;

/**
 * 异步加载缩略图
 *
 */
public final class ThumbnailTask extends AsyncTask<Object, Object, Object> {
	
	final ImageGridAdapter adapter;

	/**
	 * ImageView引用
	 */
	private ImageView imageView;
	
	/**
	 * 发表动态图片列表对应的URI地址
	 */
	private Uri uri;

	public ThumbnailTask(final ImageGridAdapter adapter,
			ImageView imageView, Uri uri){
		this.adapter = adapter;
		this.imageView = imageView;
		this.uri = uri;
	}

	/**
	 * 加载缩略图
	 * @return 缩略图，失败时为null
	 */
	private Bitmap loadThumbnail(){
		
		Bitmap bitmap;
		try {
			// Decodes, then crops and scales to a 200 x 200 thumbnail, recycling the full source
			// once the thumbnail exists, unless the source already is that size and so is the
			// thumbnail itself. Any exception leaves the result null, so nothing is cached.
			Bitmap source = BitmapUtils.decodeSampledBitmap(uri,adapter.context);
			//生成缩略图
			bitmap = ThumbnailUtils.extractThumbnail(source, 200, 200);
			//回收图片
			if (bitmap != source) {
				source.recycle();
			}
			
			//缓存图片
			adapter.bitmapCache.put(uri, bitmap);
		} catch (Exception e) {
			bitmap = null;
		}
		
		return bitmap;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return loadThumbnail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A null bitmap leaves the view's current image untouched.
		if (imageView != null) {
			if (bitmap != null) {
				//设置缩略图
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
