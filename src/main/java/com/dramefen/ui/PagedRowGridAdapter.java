/*
 * Base adapter for a paged row-grid list bound to one ListView; the constructor attaches the
 * adapter to the list, along with a scroll listener and a retry footer. Subclasses build the
 * request for a page and parse its JSON into a PageData. loadPage sends the request through
 * HttpHelper, and the PagedListCallback it creates passes the results back to this adapter.
 * refresh clears everything and starts again at page 1. pendingTasks tracks image loads by holder
 * so that recycleHolder can drop the one tied to a recycled row.
 */
package com.dramefen.ui;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.net.HttpHelper;
import com.dramefen.net.ViewImageLoadTask;

/**
 * a table which display a list of items. support auto pagination if last row is
 * visible and has more data to request.
 * 
 * 
 */
abstract public class PagedRowGridAdapter extends RowGridAdapter {
	protected int currentPage;
	protected boolean hasMore;
	protected boolean loading;
	protected LoadingView loadingView;
	protected boolean emptyTextEnabled;
	protected String emptyText;

	protected LoadMoreFooter footerView;
	/**
	 * Holds ViewImageLoadTask objects; recycleHolder casts the list to that type, so adding
	 * anything else makes that cast fail.
	 */
	protected ArrayList pendingTasks;
	protected boolean scrolling;

	public final ArrayList getItems() {
		return items;
	}

	protected abstract PageData parsePage(JSONObject json) throws JSONException;

	public abstract HttpRequestBase createRequest(int pageIndex);
	
	public PagedRowGridAdapter(Context ctx, int columnSpacing, ListView listView) {
		super(ctx, columnSpacing);

		pendingTasks = new ArrayList();
		emptyTextEnabled = true;
		// Default text shown by the loading view when the list is empty.
		emptyText = "暂无数据";
		this.listView = listView;
		footerView = new LoadMoreFooter(ctx);
		// The footer is added before setAdapter and removed after. With ListView, footers can then
		// be added or removed later without re-setting the adapter.
		showFooter();
		this.listView.setAdapter(this);
		hideFooter();
		footerView.setClickListener(new RetryClickListener(this));
		this.listView.setOnScrollListener(new PagedScrollListener(this));
	}

	/**
	 * should call this function when view is recycled
	 */
	@Override
	protected final void recycleHolder(ViewHolder holder) {
		// Removing inside the for-each loop is allowed only because of the break that follows.
		for (ViewImageLoadTask task : (ArrayList<ViewImageLoadTask>) pendingTasks) {
			// Only the first task matching the holder is removed; any later task for the same
			// holder stays in the list.
			if (task.getHolder().equals(holder)) {
				pendingTasks.remove(task);
				break;
			}
		}
	}

	final void loadPage(boolean refresh, int page) {
		// Asynchronous. The callback updates items, currentPage and the footer.
		HttpHelper.submitJsonRequest(new PagedListCallback(this, page, refresh));
	}

	public final void setData(PageData page) {
		currentPage = 1;
		// The list from page is used directly, not copied, so later pages are appended to
		// page.items too.
		items = page.items;
		if (page.total > items.size()) {
			hasMore = false;
		} else {
			hasMore = true;
		}
		if (hasMore) {
			hideFooter();
		} else {
			showFooter();
		}

		// The empty text appears only when a loading view was set, the page came back empty and
		// empty text is enabled; otherwise the loading view is left as it was.
		if (loadingView != null && items.size() == 0 && emptyTextEnabled) {
			loadingView.showEmpty(emptyText);
		}
	}

	final public void setLoadingView(LoadingView loadingView) {
		this.loadingView = loadingView;
	}

	final public void showFooter() {
		// The footerAdded guard makes showFooter and hideFooter safe to call repeatedly.
		if (!footerAdded) {
			listView.addFooterView(footerView.getView());
			footerAdded = true;
		}
	}

	final public void hideFooter() {
		if (footerAdded) {
			listView.removeFooterView(footerView.getView());
			footerAdded = false;
		}
	}

	public final void refresh() {
		// The loading view switches to loading only under the same flag that allows empty text, so
		// disabling empty text also skips the loading state.
		if (loadingView != null && emptyTextEnabled)
			loadingView.showLoading();

		// Items are cleared and the view notified before the request, so the old rows disappear at
		// once. The request asks for page 1.
		hasMore = false;
		items.clear();
		hideFooter();
		notifyDataSetChanged();
		loadPage(true, 1);
	}

	private boolean footerAdded;
	protected ListView listView;

	int firstVisibleItem;
	int visibleItemCount;
	int totalItemCount;
	ScrollStateListener scrollStateListener;
}
