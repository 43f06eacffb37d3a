/*
 * Scroll listener that PagedListAdapter installs on its list. onScroll records the visible range
 * into the adapter. onScrollStateChanged forwards the state to any ScrollStateListener, runs
 * queued image loads once scrolling stops, and asks for the next page when the end of the list is
 * in view.
 */
package com.dramefen.ui;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.dramefen.common.ImageLoader;

final class ListScrollListener implements OnScrollListener {
	final PagedListAdapter adapter;

	ListScrollListener(PagedListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onScroll(AbsListView absListView, int first, int visible,
			int total) {
		if (adapter.scrollStateListener != null) {
			ScrollStateListener current = adapter.scrollStateListener;
		}
		adapter.firstVisibleItem = first;
		adapter.visibleItemCount = visible;
		adapter.totalItemCount = total;
	}

	public final void onScrollStateChanged(AbsListView absListView,
			int scrollState) {
		if (adapter.scrollStateListener != null) {
			adapter.scrollStateListener.onScrollStateChanged(absListView,
					scrollState);
		}
		// When idle, each pending runnable goes to ImageLoader and the queue is emptied; any other
		// state marks the adapter as scrolling.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			adapter.scrolling = false;
			for (int i = 0; i < adapter.pendingRunnables.size(); i++) {
				Runnable runnable = (Runnable) adapter.pendingRunnables.get(i);
				ImageLoader.submitTask(runnable);
			}

			adapter.pendingRunnables.clear();
		} else {
			adapter.scrolling = true;
		}
		// A true hasMore stops paging here; onDataLoaded sets it when the total does not exceed
		// the items held.
		if (adapter.hasMore)
			return;
		// Example: first 10, visible 6, total 16 gives 16 ≥ 16, so page pageIndex + 1 is
		// requested; while loadingMore is set, no second request is made.
		if (adapter.firstVisibleItem + adapter.visibleItemCount >= adapter.totalItemCount
				&& !adapter.loadingMore) {
			if (adapter.footerView != null)
				adapter.footerView.showLoading();
			adapter.loadingMore = true;
			adapter.loadPage(false, adapter.pageIndex + 1);
		}
	}

}
