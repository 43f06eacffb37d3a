package com.dramefen.ui.swipemenulistview;

/**
 * Fills the menu of one row.
 */
public interface OnMenuCreateListener {
	void onCreateMenu(SwipeMenu menu);
}
