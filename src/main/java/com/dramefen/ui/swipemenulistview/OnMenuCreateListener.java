package com.dramefen.ui.swipemenulistview;

/**
 * Fills the menu of one row. Creators override one of the two names; the list calls both.
 */
public interface OnMenuCreateListener {
	default void create(SwipeMenu menu) {
	}

	default void onCreateMenu(SwipeMenu menu) {
	}
}
