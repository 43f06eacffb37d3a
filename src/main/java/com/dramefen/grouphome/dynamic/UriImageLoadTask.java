/*
 * Loads one local image Uri into an ImageView with an AsyncTask: doInBackground decodes through
 * BitmapUtils, and onPostExecute shows the result on the UI thread. The adapter's destroyed flag
 * and context are shared state, read from both threads.
 */
package com.dramefen.grouphome.dynamic;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;

/**
 * Decodes one Uri off the UI thread and shows it only while the adapter is not destroyed.
 */
public final class UriImageLoadTask extends AsyncTask
{
	final ImagePagerAdapter adapter;
	private ImageView imageView;
	private Uri imageUri;

	public UriImageLoadTask(ImagePagerAdapter adapter, ImageView imgView, Uri imgUri)
	{
		this.adapter = adapter;
		this.imageView = imgView;
		this.imageUri = imgUri;
	}

	private Bitmap decodeBitmap()
	{
		Bitmap bitmap = null;
		try
		{
			// destroyed is checked before decoding and again in onPostExecute; a failed decode
			// yields null, and null is never shown.
			if (!this.adapter.destroyed)
			{
				bitmap = BitmapUtils.decodeSampledBitmap(imageUri, adapter.context);
			}
		}
		catch (Exception e)
		{
			e.getStackTrace();
		}
		return bitmap;
	}

	/**
	 * The params are not read; the Uri comes from the constructor.
	 */
	protected final Object doInBackground(Object... params)
	{
		return decodeBitmap();
	}

	/**
	 * Runs on the UI thread; the cast holds because doInBackground only returns a Bitmap or null.
	 */
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap) result;
		if (!this.adapter.destroyed && imageView != null && bitmap != null)
		{
			ImageLoader.showBitmap(imageView, bitmap);
		}
	}
}
