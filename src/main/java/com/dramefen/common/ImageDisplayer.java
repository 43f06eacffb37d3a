package com.dramefen.common;

import android.widget.ImageView;

import com.dramefen.ui.ViewHolder;

import java.util.ArrayList;

/**
 * 图像展示者(为调用者提供帮助)
 */
public final class ImageDisplayer
{
	/** 展示图像
	 */
	public static void display(ImageView view, String imageUrl)
	{
		ImageLoader.loadBitmap(imageUrl, new ImageViewTarget(view));
	}
	
	/** 展示图像
	 */
	public static void displayWithPlaceholder(ImageView view, String imageUrl,
			int placeholderResId)
	{
		// Passing 0 for both sizes shows the image unscaled.
		ImageDisplayer.displayResized(view, imageUrl, placeholderResId, 0, 0);
	}
	
	
	/** 按指定大小展示图像（宽高为 0 时不缩放）
	 */
	public static void displayResized(ImageView view, String imageUrl,
			int placeholderResId, int width, int height)
	{
		ImageLoader.loadBitmap(imageUrl, new ResourceScaleImageCallback(view,
				placeholderResId, width, height));
	}
	
	/** 展示列表中的普通 Item 图像
	 * @param view 展示图片的 View
	 * @param imageUrl 图像路径
	 * @param placeholderResId 占位图资源
	 * @param holder Item 的 ViewHolder 对象
	 */
	public static void displayInListWithPlaceholder(ImageView view, String imageUrl,
			int placeholderResId, ArrayList pendingTasks,
			boolean queued, ViewHolder holder, Object data, int width, int height)
	{
		// pendingTasks, queued, holder and data go to the loader unchanged.
		ImageLoader.loadBitmapQueued(imageUrl, pendingTasks, queued, holder, data,
				new ScaledResourceImageCallback(view,
						placeholderResId, width, height));
	}
	
	/** 展示列表中的Item小图像
	 * @param view 展示图片的 View
	 * @param imageUrl 图像路径
	 * @param holder Item 的 ViewHolder 对象
	 */
	public static void displayInList(ImageView view, String imageUrl,
			ArrayList pendingTasks, boolean queued,
			ViewHolder holder, Object data)
	{
		// Uses the default head placeholder and round crop; no size is applied.
		ImageLoader.loadBitmapQueued(imageUrl, pendingTasks, queued, holder, data,
				new DefaultHeadImageCallback(view));
	}
	
	/**
	 * 展示 ListView 子项普通图像
	 */
	public static void displayInListSized(ImageView view, String imageUrl,
			ArrayList pendingTasks, boolean queued,
			ViewHolder holder, Object data, int width, int height)
	{
		
		// width and height must be positive, since the placeholder bitmap is created at that size.
		ImageLoader.loadBitmapQueued(imageUrl,
				pendingTasks, queued, holder,
				data, new PlaceholderImageCallback(view, width, height));
	}
}
