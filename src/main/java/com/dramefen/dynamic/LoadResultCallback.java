/*
 * Background task that fetches the first page of the DynamicFragment list and hands it to the
 * fragment's adapter. The isRefresh flag picks the UI path. A pull-to-refresh only finishes the
 * refresh gesture. An initial load instead switches from the loading view to the list, or to a
 * retry option on failure.
 */
package com.dramefen.dynamic;

import android.view.View;

import java.io.IOException;

import org.json.JSONException;

import com.dramefen.net.BackgroundTask;
import com.dramefen.ui.PageData;

/**
 * 加载结果回调
 * 
 * 
 */
final class LoadResultCallback implements BackgroundTask {

	LoadResultCallback(DynamicFragment owner, boolean isRefresh) {
		this.owner = owner;
		this.isRefresh = isRefresh;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute() throws IOException, JSONException {
		// The page is kept in a field so onSuccess can pass it to the adapter.
		data = DynamicFragment.fetchFirstPage(owner);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSuccess() {
		owner.adapter.onDataLoaded(data);
		if (isRefresh) {
			// On refresh the list is already visible, so the adapter is notified and the gesture
			// is ended.
			owner.adapter.notifyDataSetChanged();
			owner.pullRefreshListView.onRefreshComplete();
		} else {
			// On an initial load the loading view stops and the list is revealed.
			owner.loadingView.stopLoading();
			owner.pullRefreshListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onFailure() {
		if (isRefresh) {
			owner.pullRefreshListView.onRefreshComplete();
		} else {
			// A failed initial load offers retry; a failed refresh just ends the gesture and keeps
			// the old data.
			owner.loadingView.showRetry();
		}
	}

	final DynamicFragment owner;

	/**
	 * 加载结果
	 */
	private PageData data;

	/**
	 * 是否下拉刷新
	 */
	private final boolean isRefresh;
}
