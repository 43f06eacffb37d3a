/*
 * Starts image picking on tap by reaching the activity through the grid adapter's context rather
 * than holding the activity itself.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

/**
 * 选择图片点击监听
 *
 */
final class AddImageClickListener implements View.OnClickListener{

	final ImageGridAdapter adapter;

	AddImageClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Assumes the adapter's context is a ReportDynamicActivity; any other context fails this cast.
	 */
	@Override
	public final void onClick(View v) {
		((ReportDynamicActivity) adapter.context).pickImage();
	}
}
