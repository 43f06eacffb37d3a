/*
 * Opens the full-screen viewer for the picked images, passing the grid adapter's whole URI list
 * and the tapped position so the viewer starts on that image.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ImageOpenClickListener implements View.OnClickListener
{
	final ImageGridAdapter adapterHolder;
	private final int position;

	ImageOpenClickListener(ImageGridAdapter adapterHolder, int position)
	{
		this.adapterHolder = adapterHolder;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		Context context = adapterHolder.context;
		ArrayList uris = adapterHolder.imageUris;
		int index = this.position;

		Intent intent = new Intent(context, UriImageDetailActivity.class);
		// Both extras are keyed by plain strings, so the reading side must use the same spellings.
		intent.putExtra("IMAGE_LIST_KEY", uris);
		intent.putExtra("INDEX_KEY", index);
		context.startActivity(intent);
	}
}
