/*
 * Closes the image viewer when a page is tapped; the cast requires the pager adapter's context to
 * be an Activity.
 */
package com.dramefen.grouphome.dynamic;

import android.app.Activity;
import android.view.View;

final class ImageFinishClickListener implements View.OnClickListener
{
	final ImagePagerAdapter adapter;

	ImageFinishClickListener(ImagePagerAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view)
	{
		((Activity) adapter.context).finish();
	}
}
