/*
 * Optional hook that PagedScrollListener calls on each scroll-state change before its own paging
 * work.
 */
package com.dramefen.ui;

import android.widget.AbsListView;

public interface ScrollStateListener {

	public abstract void onScrollStateChanged(AbsListView view, int scrollState);
}
