/*
 * When a thumbnail in a list row is clicked, opens the image detail screen for the message's
 * full-size image list, starting at that thumbnail's index.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

/**
 * 动态列表项图片点击监听
 *
 */
final class ImageClickListener implements View.OnClickListener{
	
	final DynamicAdapter adapter;

	/**
	 * 留言对象
	 */
	private final LeaveWord dynamicItem;
	
	/**
	 * 索引
	 */
	private final int index;
	
	ImageClickListener(final DynamicAdapter adapter, final LeaveWord dynamicItem, final int index){
		this.adapter = adapter;
		this.dynamicItem = dynamicItem;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openImageDetail(adapter.context, dynamicItem.imageUrls, index);
	}
}
