/*
 * Base list adapter that loads items page by page over HTTP and manages a load-more footer and an
 * optional empty/loading view. Subclasses supply parseJson and createRequest, which return null
 * here. loadPage submits a ColumnPageCallback. onDataLoaded replaces the items, resets pageIndex
 * to 1, and sets hasMore and the footer. ListScrollListener and the footer's
 * RefreshOnClickListener share loadingMore, pageIndex, hasMore and the scroll fields to request
 * the next page.
 */
package com.dramefen.ui;

import android.content.Context;
import android.widget.ListView;

import com.dramefen.net.HttpHelper;
import com.dramefen.net.ViewImageLoadTask;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PagedListAdapter extends ViewHolderAdapter {
	protected ListView listView;
	public boolean loadingMore;
	public int pageIndex;
	public boolean hasMore;
	public LoadMoreFooter footerView;
	public LoadingView emptyView;
	private boolean footerAdded;
	protected boolean scrolling;
	int firstVisibleItem;
	int visibleItemCount;
	int totalItemCount;
	protected ArrayList pendingRunnables;
	ScrollStateListener scrollStateListener;
	public String emptyText;
	public boolean showEmptyTip;

	public PagedListAdapter(Context context, ListView listView) {
		super(context);
		pendingRunnables = new ArrayList();
		showEmptyTip = true;
		emptyText = "暂无数据";
		this.listView = listView;
		footerView = new LoadMoreFooter(context);
		// Adding the footer before setAdapter and removing it afterwards lets it be added again
		// later; older ListView versions refuse footers added after an adapter is set.
		showFooter();
		this.listView.setAdapter(this);
		hideFooter();
		footerView.setClickListener(new RefreshOnClickListener(this));
		this.listView.setOnScrollListener(new ListScrollListener(this));
	}

	protected PageData parseJson(JSONObject jobject) throws JSONException {
		return null;
	}

	public HttpRequestBase createRequest(int pageSize) {
		return null;
	}

	protected final void onHolderReused(ViewHolder holder) {
		// Drops the first queued task bound to a holder that is being reused. Every pending entry
		// must be a ViewImageLoadTask for the cast. Breaking right after remove keeps the iterator
		// from advancing over the changed list, which would throw.
		for (Iterator iterator = pendingRunnables.iterator(); iterator.hasNext();) {
			ViewImageLoadTask task = (ViewImageLoadTask) iterator.next();
			if (task.getHolder().equals(holder)) {
				pendingRunnables.remove(task);
				break;
			}
		}

	}

	public void onDataLoaded(PageData pageData) {
		pageIndex = 1;
		items = pageData.items;
		// hasMore is false when the total exceeds the items loaded. Total 40 with 20 items gives
		// false and shows the footer; total 20 with 20 items gives true and hides it.
		if (pageData.total > items.size()) {
			hasMore = false;
		} else {
			hasMore = true;
		}
		if (hasMore) {
			hideFooter();
		} else {
			showFooter();
		}
		if (emptyView != null && items.size() == 0 && showEmptyTip) {
			emptyView.showEmpty(emptyText);
		}
	}

	public final void setEmptyView(LoadingView loadingView) {
		emptyView = loadingView;
	}

	public final void setScrollStateListener(ScrollStateListener listener) {
		scrollStateListener = listener;
	}

	/**
	 * bplacebo is passed through to the callback: reload passes true for page 1, while scrolling
	 * and the footer pass false for pageIndex + 1.
	 */
	protected void loadPage(boolean bplacebo, int page) {
		HttpHelper.submitJsonRequest(new ColumnPageCallback(this, page, bplacebo));
	}

	protected void onBeforeLoad() {
	}

	public final void setEmptyText(String emptyText) {
		this.emptyText = emptyText;
	}

	public void updateFooter() {
		onBeforeLoad();
		// More than 16 items hides the footer and sets hasMore; 16 or fewer shows the footer.
		if (getCount() > 16) {
			hideFooter();
			hasMore = true;
		} else {
			showFooter();
		}
	}

	public final void clearItems() {
		hasMore = false;
		items.clear();
		hideFooter();
	}

	public final void showFooter() {
		if (!footerAdded) {
			listView.addFooterView(footerView.getView());
			footerAdded = true;
		}
	}

	public final void hideFooter() {
		if (footerAdded) {
			listView.removeFooterView(footerView.getView());
			footerAdded = false;
		}
	}

	public final void reload() {
		// The loading state shows only if an empty view is set and the tip is enabled. Items are
		// cleared and the list refreshed before page 1 is requested.
		if (emptyView != null && showEmptyTip) {
			emptyView.showLoading();
		}
		clearItems();
		notifyDataSetChanged();
		loadPage(true, 1);
	}

	public final void disableEmptyTip() {
		showEmptyTip = false;
	}

	
}
