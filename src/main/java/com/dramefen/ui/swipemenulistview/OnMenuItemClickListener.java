package com.dramefen.ui.swipemenulistview;

/**
 * position excludes the list's header views; index is the id of the tapped item view.
 */
public interface OnMenuItemClickListener {
	boolean onMenuItemClick(int position, int index);
}
