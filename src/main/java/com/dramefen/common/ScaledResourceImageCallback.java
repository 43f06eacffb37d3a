/*
 * Callback used for list images that shows a placeholder resource while loading, then the bitmap
 * resized to width by height. A 0 in either size keeps the original size. New bitmaps go through
 * ImageLoader.showBitmap, while cached ones are set directly.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dramefen.net.BitmapCallback;

/**
 * 根据预期大小进行伸缩
 *
 */
final class ScaledResourceImageCallback implements BitmapCallback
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
			// Aspect ratio is not kept: a 300x200 bitmap asked for at 150x150 comes out squeezed,
			// sampled without filtering.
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
		
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
		}
	}

	ScaledResourceImageCallback(ImageView imageView, int placeholderResId,
			int width, int height)
	{
		this.imageView = imageView;
		this.placeholderResId = placeholderResId;
		this.width = width;
		this.height = height;
	}
}
