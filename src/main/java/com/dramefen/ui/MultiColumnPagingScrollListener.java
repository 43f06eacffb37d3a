/*
 * Scroll hook for MultiColumnPagedAdapter. onScroll caches the visible range, and a state change
 * either holds image tasks or flushes them at state 0. It then starts the next page request when
 * the last row is visible.
 */
package com.dramefen.ui;

import com.dramefen.net.HttpHelper;

final class MultiColumnPagingScrollListener implements
		com.dramefen.ui.multicolumnlistview.OnScrollListener {
	MultiColumnPagingScrollListener(MultiColumnPagedAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onScrollStateChanged(int scrollState) {
		if (scrollState == 0) {
			owner.scrolling = false;
			for (int i = 0; i < owner.pendingTasks.size(); i++)
				com.dramefen.common.ImageLoader.submitTask((Runnable) owner.pendingTasks.get(i));

			owner.pendingTasks.clear();
		} else {
			owner.scrolling = true;
		}
		// Positions come from the last onScroll call, e.g. first 12 + visible 8 >= total 20
		// triggers the request; the loading flag blocks a second one.
		if (!owner.hasMore
				&& owner.firstVisibleItem + owner.visibleItemCount >= owner.totalItemCount
				&& !owner.loading) {
			if (owner.footerView != null) {
				owner.footerView.showLoading();
			}
			owner.loading = true;
			final int page = owner.currentPage + 1;
			HttpHelper.submitJsonRequest(new MultiColumnPageCallback(owner,
					page));
		}
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		owner.firstVisibleItem = firstVisibleItem;
		owner.visibleItemCount = visibleItemCount;
		owner.totalItemCount = totalItemCount;
	}

	final MultiColumnPagedAdapter owner;
}
