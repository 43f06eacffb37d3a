/*
 * Image-load callback that shows a resource placeholder, then displays the loaded or cached bitmap
 * stretched to exactly width by height. The bitmap stays unscaled when either size is 0, which
 * displayWithPlaceholder passes.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dramefen.net.BitmapCallback;

/**
 * 基于资源ID的缩放图片回调 
 */
final class ResourceScaleImageCallback implements BitmapCallback
{
	private final ImageView imageView;
	
	private final int width;
	private final int height;
	private final int placeholderResId;
	
	@Override
	public final void onLoadStart()
	{
		imageView.setImageResource(placeholderResId);
	}

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		if (bitmap != null && width != 0 && height != 0)
		{
			// Scaling ignores aspect ratio, so a 200x100 image at 100x100 is squashed
			// horizontally. filter false means nearest-pixel sampling.
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
		}
		
		
		if (bitmap != null)
		{
			ImageLoader.showBitmap(imageView, bitmap);
		}
	}

	@Override
	public final void onCacheLoaded(Bitmap bitmap)
	{
		if (bitmap != null && width != 0 && height != 0)
		{
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
		}
		
		// A null bitmap leaves the placeholder in place.
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
		}
	}

	ResourceScaleImageCallback(ImageView imageView, int placeholderResId,
			int width, int height)
	{
		this.imageView = imageView;
		this.placeholderResId = placeholderResId;
		this.width = width;
		this.height = height;
	}
	
}
