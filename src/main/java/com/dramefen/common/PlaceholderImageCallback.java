/*
 * Image-load callback that draws its own placeholder while loading: a light grey width-by-height
 * bitmap with the app's default icon centred. Loaded or cached bitmaps then replace it unscaled.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.net.BitmapCallback;

/**
 * 自带占位图的图像下载回调对象
 *
 */
final class PlaceholderImageCallback implements BitmapCallback
{
	private final ImageView imageView;
	
	private final int width;
	private final int height;
	
	@Override
	public final void onLoadStart()
	{
		// Bitmap.createBitmap rejects a zero or negative size, so both fields must be positive.
		// 创建位图
		Bitmap replace = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		
		Paint paint = new Paint();
		Canvas canvas = new Canvas(replace);
		
		// 绘制背景颜色
		paint.setColor(0xffe8e8e8);
		
		RectF rectF = new RectF(0, 0, width, height);
		
		// 覆盖背景
		canvas.drawRect(rectF, paint);
		
		Bitmap iconBitmap = null;
		// The icon is square, a quarter of the longer side. For 400x200, iconUnit is 100 and the
		// icon is drawn at (150, 50); shifting right by 1 halves the leftover space.
		int iconUnit = (width > height ? width / 4 : height / 4);
		
		// GroupPurchaseApplication.midDefaultIcon must already be loaded before any load starts.
		iconBitmap = Bitmap.createScaledBitmap(
				GroupPurchaseApplication.midDefaultIcon, iconUnit,
				iconUnit, false);
		
		// 绘制 ICON 图像在合适位置
		canvas.drawBitmap(iconBitmap, (width - iconUnit) >> 1,
				(height - iconUnit) >> 1, paint);
		
		// 展示给 ImageView 对象
		imageView.setImageBitmap(replace);
	}

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			ImageLoader.showBitmap(imageView, bitmap);
		}
	}

	@Override
	public final void onCacheLoaded(Bitmap bitmap)
	{
		// There is no null check here, so a null cached bitmap clears the view.
		imageView.setImageBitmap(bitmap);
	}

	PlaceholderImageCallback(ImageView imageView, int width, int height)
	{
		this.imageView = imageView;
		this.width = width;
		this.height = height;
	}
}
