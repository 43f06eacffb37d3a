/*
 * Bitmap helpers that each return a new ARGB_8888 bitmap. One crops the centre or top square of a
 * bitmap into a circle. One decodes an image Uri downsampled toward screen size, in two passes
 * over two streams. One cuts a slanted bottom-right corner off a bitmap.
 */
package com.dramefen.common;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap工具类
 */
public final class BitmapUtils
{
	/** 裁剪 Bitmap 为圆角
	 */
	public static Bitmap cropToRoundedSquare(Bitmap srcBitmap)
	{
		if (srcBitmap == null)
		{
			return null;
		}
		
		int srcWidth = srcBitmap.getWidth();
		int srcHeight = srcBitmap.getHeight();
		
		int dstWidth, dstHeight;
		float roundPx;
		float left, top, right, bottom;
		
		if (srcWidth <= srcHeight)
		{
			// The radius is half the side, so the rounded rect becomes a full circle. For a tall
			// 200x300 source the kept square is the top 200x200, not the centre.
			roundPx = srcWidth / 2;
			
			top = 0;
			bottom = srcWidth;
			left = 0;
			right = srcWidth;
			
			dstHeight = dstWidth = srcWidth;
		}
		else
		{
			roundPx = srcHeight / 2;
			
			// For a wide 300x200 source, clip is 50, so columns 50..250 are kept and the output is
			// a 200x200 circle of radius 100.
			float clip = (srcWidth - srcHeight) / 2;
			
			left = clip;
			right = srcWidth - clip;
			top = 0;
			bottom = srcHeight;
			dstWidth = srcHeight;
			dstHeight = srcHeight;
		}
		
		Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight,
				Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(output);
		
		Paint paint = new Paint();
		
		Rect srcRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
		Rect dstRect = new Rect(0, 0, dstWidth, dstHeight);
		
		RectF rectF = new RectF(dstRect);
		
		paint.setAntiAlias(true);
		
		canvas.drawARGB(0, 0, 0, 0);
		// 颜色是透明的，将这个颜色绘制在整个画布上
		
		paint.setColor(0xff424242);
		
		// The opaque grey shape only supplies alpha. With SRC_IN the next draw keeps source pixels
		// only where this shape is, so its colour never shows.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		
		canvas.drawBitmap(srcBitmap, srcRect, dstRect, paint);
		
		return output;
	}
	
	/** 按屏幕尺寸缩放解码 Uri 对应的 Bitmap
	 */
	public static Bitmap decodeSampledBitmap(Uri uri, Context context)
			throws IOException
	{
		Bitmap outputBitmap = null;
		
		ContentResolver contentResolver = context.getContentResolver();
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		
		InputStream is = contentResolver.openInputStream(uri);
		
		// The first pass reads only the image dimensions into options and allocates no pixels. It
		// consumes the stream, which is why a second stream is opened for the real decode.
		options.inJustDecodeBounds = true;
		
		// 支持透明颜色
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		BitmapFactory.decodeStream(is, null, options);
		
		int srcWidth = options.outWidth;
		int srcHeight = options.outHeight;
		
		final int reqWidth = DensityUtil.getScreenWidth(context);
		
		WindowManager windowManager =
				(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		final int reqHeight = metrics.heightPixels;
		
		is.close();
		is = null;
		
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		is = contentResolver.openInputStream(uri);
		
		// Width is checked first; if it exceeds the screen width, height is not considered.
		// Integer division means a 3300-pixel-wide image on a 1080 screen gives 3.
		if (srcWidth > reqWidth)
		{
			options.inSampleSize = srcWidth / reqWidth;
		}
		else if (srcHeight > reqHeight)
		{
			options.inSampleSize = srcHeight / reqHeight;
		}
		
		// Odd sample sizes are bumped up, so 3 becomes 4. When neither dimension exceeds the
		// screen, inSampleSize keeps its default 0, which is even and which the decoder treats as
		// no downsampling.
		if (options.inSampleSize % 2 != 0)
		{
			options.inSampleSize += 1;
		}
		
		outputBitmap = BitmapFactory.decodeStream(is, null, options);
		
		is.close();
		
		return outputBitmap;
	}
	
	/** 裁剪 Bitmap 倾斜的边角
	 */
	public static Bitmap clipSlantedCorner(Bitmap srcBitmap)
	{
		// srcBitmap must not be null; it is drawn at full size with no scaling.
		int width = srcBitmap.getWidth();
		int height = srcBitmap.getHeight();
		
		Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(outputBitmap);
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		Path path = new Path();
		// The outline runs along the top and right edges down to 55% of the height, then
		// diagonally to 55% of the width on the bottom edge, then to the bottom-left. For 100x100
		// the diagonal goes from (100,55) to (55,100), removing the bottom-right triangle.
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height * 11/ 20);
		path.lineTo(width * 11/20, height);
		path.lineTo(0, height);
		
		// Only pixels inside the path are drawn; the rest of the output stays transparent.
		canvas.clipPath(path);
		
		canvas.drawBitmap(srcBitmap, 0, 0, paint);
		
		return outputBitmap;
	}
}
