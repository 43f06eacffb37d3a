/*
 * Base adapter for a paged MultiColumnListView. It holds the loaded items and the paging state
 * that the scroll listener, the footer click listener and the page callback read and write.
 * Subclasses supply the request for a page number and the JSON parsing, while the adapter owns the
 * load-more footer. Image tasks queued while the list scrolls wait in pendingTasks until scrolling
 * stops.
 */
package com.dramefen.ui;

import android.content.Context;

import com.dramefen.net.ViewImageLoadTask;
import com.dramefen.ui.multicolumnlistview.MultiColumnListView;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * adapter which display a n-col list view.
 * 
 */
abstract public class MultiColumnPagedAdapter extends ViewHolderAdapter {
	public MultiColumnPagedAdapter(Context ctx, MultiColumnListView listView) {
		super(ctx);

		pendingTasks = new ArrayList();
		this.listView = listView;
		currentPage = 1;
		footerView = new LoadMoreFooter(ctx);
		// Same order as PagedRowGridAdapter: the footer is added before setAdapter and removed
		// after.
		showFooter();
		this.listView.setAdapter(this);
		hideFooter();
		footerView.setClickListener(new MultiColumnLoadClickListener(this));
		this.listView.setOnScrollListener(new MultiColumnPagingScrollListener(this));
	}

	/**
	 * should call this function when view is recycled
	 */
	@Override
	protected final void onHolderReused(ViewHolder holder) {
		// Drops the first queued image task bound to this holder; the break right after remove
		// keeps the for-each iterator from running on the changed list.
		for (ViewImageLoadTask task : (ArrayList<ViewImageLoadTask>) pendingTasks) {
			if (task.getHolder().equals(holder)) {
				pendingTasks.remove(task);
				break;
			}
		}
	}

	public final void setData(PageData page) {
		currentPage = 1;
		// items now refers to the page's own list, so later appends grow that same list.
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
	}

	public final void showFooter() {
		// The flag keeps the footer from being added or removed twice.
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

	public abstract PageData parsePage(JSONObject json) throws JSONException;

	public abstract HttpRequestBase createRequest(int pageIndex);

	protected MultiColumnListView listView;
	protected boolean hasMore;
	protected boolean scrolling;
	boolean loading;
	protected int currentPage;
	LoadMoreFooter footerView;
	protected ArrayList pendingTasks;
	private boolean footerAdded;
	int firstVisibleItem;
	int visibleItemCount;
	int totalItemCount;

}
