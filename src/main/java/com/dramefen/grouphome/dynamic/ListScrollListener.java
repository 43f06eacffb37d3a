/*
 * Drives the group header's title bar from the list's scroll state. The first touch-scroll of a
 * drag hides the bar and sets the fragment's dragging flag. When scrolling stops, it clears the
 * flag and updates the bar from the first visible position. Flinging changes nothing.
 */
package com.dramefen.grouphome.dynamic;

import android.widget.AbsListView;

import com.dramefen.ui.ScrollStateListener;

/**
 * 列表滚动监听器
 *
 */
final class ListScrollListener implements ScrollStateListener{

	final DynamicFragment fragment;

	ListScrollListener(DynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// 当不滚动时
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			fragment.dragging = false;
			// 根据首个可见项更新标题栏
			fragment.header.updateTitleBar(view.getFirstVisiblePosition());
			break;
		// 拖动列表时
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			if (!fragment.dragging) {
				fragment.dragging = true;
				// 隐藏标题栏
				fragment.header.hideTitleBar();
			}
			break;
		// 正在飞滚列表时
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		default:
			break;
		}
	}
}
