/*
 * Image-load callback that shows the default head placeholder, then replaces it with the
 * downloaded or cached bitmap cropped to a circle.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dramefen.main.R;
import com.dramefen.net.BitmapCallback;

/**
 * 默认的头像图像下载回调
 */
final class DefaultHeadImageCallback implements BitmapCallback
{
	private final ImageView imageView;
	
	private final int placeholderResId;
	
	@Override
	public final void onLoadStart()
	{
		imageView.setImageResource(placeholderResId);
	}

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			bitmap = BitmapUtils.cropToRoundedSquare(bitmap);
			ImageLoader.showBitmap(imageView, bitmap);
		}
	}

	@Override
	public final void onCacheLoaded(Bitmap bitmap)
	{
		// The cache path has no null check; a null bitmap stays null through the crop and clears
		// the view.
		bitmap = BitmapUtils.cropToRoundedSquare(bitmap);
		
		imageView.setImageBitmap(bitmap);
	}

	DefaultHeadImageCallback(ImageView imageView)
	{
		this.imageView = imageView;
		placeholderResId = R.drawable.default_head_icon;
	}
}
