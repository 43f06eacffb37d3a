/*
 * Scroll listener for PagedRowGridAdapter. It forwards state changes to an optional
 * ScrollStateListener and holds image loads while the list moves, running them when it stops. It
 * asks for the next page once the end of the list is visible.
 */
package com.dramefen.ui;

import android.widget.AbsListView;

final class PagedScrollListener implements AbsListView.OnScrollListener {
	PagedScrollListener(PagedRowGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (owner.scrollStateListener != null) {
			ScrollStateListener listener = owner.scrollStateListener;
		}
		owner.firstVisibleItem = firstVisibleItem;
		owner.visibleItemCount = visibleItemCount;
		owner.totalItemCount = totalItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (owner.scrollStateListener != null)
			owner.scrollStateListener.onScrollStateChanged(view, scrollState);

		// 0 is SCROLL_STATE_IDLE; queued tasks are submitted in order and the list is cleared so
		// none runs twice.
		if (scrollState == 0) {
			owner.scrolling = false;
			for (int i = 0; i < owner.pendingTasks.size(); i++)
				com.dramefen.common.ImageLoader.submitTask((Runnable) owner.pendingTasks.get(i));

			owner.pendingTasks.clear();
		} else {
			owner.scrolling = true;
		}

		if (!owner.hasMore && owner.firstVisibleItem + owner.visibleItemCount >= owner.totalItemCount
				&& !owner.loading) {
			if (owner.footerView != null) {
				owner.footerView.showLoading();
			}

			owner.loading = true;
			owner.loadPage(false, owner.currentPage + 1);
		}
	}

	final PagedRowGridAdapter owner;
}
