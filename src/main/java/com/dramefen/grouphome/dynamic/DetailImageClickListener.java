/*
 * Opens the full-size image viewer for one thumbnail of the loaded detail, passing the detail's
 * whole image list and the thumbnail's position so the viewer starts on that image.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class DetailImageClickListener implements View.OnClickListener
{
	final DetailLoadCallback detailCallback;
	private final int index;

	DetailImageClickListener(DetailLoadCallback detailCallback, int index)
	{
		this.detailCallback = detailCallback;
		this.index = index;
	}

	@Override
	public final void onClick(View view)
	{
		Navigator.openImageDetail(detailCallback.activity.context, this.detailCallback.activity.leaveWordDetail.imageList, this.index);
	}
}
