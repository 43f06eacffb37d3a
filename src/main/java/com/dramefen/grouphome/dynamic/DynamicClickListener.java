/*
 * Opens the detail screen of one message when its list row is tapped, passing the adapter's
 * context and the message id to Navigator.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

/**
 * 点击动态列表项
 *
 */
final class DynamicClickListener implements View.OnClickListener{

	final DynamicAdapter adapter;

	/**
	 * 留言对象
	 */
	private final LeaveWord dynamicItem;
	
	DynamicClickListener(final DynamicAdapter adapter, final LeaveWord dynamicItem){
		this.adapter = adapter;
		this.dynamicItem = dynamicItem;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openLeaveWordDetail(adapter.context, dynamicItem.id);
	}

}
