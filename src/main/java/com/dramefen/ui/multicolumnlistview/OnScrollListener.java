package com.dramefen.ui.multicolumnlistview;

public interface OnScrollListener {
	/**
	 * 0 idle, 1 dragging.
	 */
	void onScrollStateChanged(int scrollState);

	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
