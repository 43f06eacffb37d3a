/*
 * Downloads one page image off the main thread and puts it into that page's image view, skipping
 * work once the adapter is marked recycled.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dramefen.common.ImageLoader;
import com.dramefen.net.HttpHelper;

public final class ImageLoadTask extends AsyncTask{

	private String imageUrl;
	private ImageView imageView;
	final ImagePagerAdapter adapter;
	
	public ImageLoadTask(ImagePagerAdapter adapter, ImageView imageView, String imageUrl){
		super();
		this.adapter = adapter;
		this.imageView = imageView;
		this.imageUrl = imageUrl;
	}
	
	
	@Override
	protected final Object doInBackground(Object... params) {
		return loadBitmap();
	}

	private Bitmap loadBitmap() {
		Bitmap bitmap = null;
		try {
			// Checked before downloading; a failed download logs the exception and yields null.
			if (!this.adapter.recycled) {
				bitmap = HttpHelper.loadBitmap(imageUrl);
			}
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// Rechecked on the main thread since recycling may happen during the download; a null
		// bitmap leaves the view unchanged.
		if (!this.adapter.recycled && this.imageView != null && bitmap != null) {
			ImageLoader.showBitmap(this.imageView, bitmap);
		}
	}

}
