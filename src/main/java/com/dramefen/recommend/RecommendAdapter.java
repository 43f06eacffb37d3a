/*
 * Adapter for the paged multi-column article list. createRequest and parsePage give the request
 * and parser for a page index, producing a PageData of RecommendItem; createView, createHolder and
 * bindData render one card. Page 1 also arrives from RecommendLoadCallback through setData, using
 * the same article list request with index 1.
 */
package com.dramefen.recommend;

import android.content.Context;
import android.view.View;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.common.TimeFormatter;
import com.dramefen.main.R;
import com.dramefen.ui.MultiColumnPagedAdapter;
import com.dramefen.ui.PageData;
import com.dramefen.ui.ViewHolder;
import com.dramefen.ui.multicolumnlistview.MultiColumnListView;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecommendAdapter extends MultiColumnPagedAdapter {

	public RecommendAdapter(Context context, MultiColumnListView listView) {
		super(context, listView);
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.recommend_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View view) {
		return new RecommendViewHolder(view);
	}

	@Override
	protected final void bindData(ViewHolder viewHolder, Object obj, int position) {
		RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
		// Both casts rely on the holder coming from createHolder and the item from parsePage,
		// which yields only RecommendItem objects.
		RecommendItem item = (RecommendItem) obj;

		// A fresh listener on every bind, so a recycled card opens the url of the item it now
		// shows, not the one it was built for.
		holder.mainLayout.setOnClickListener(new RecommendItemClickListener(
				this, item));

		// An image needs a url and two nonzero sizes; items without an image keep width and height
		// 0 from parsing, so they take the GONE branch and the card shows text only.
		if (item.image != null && item.imageWidth != 0 && item.imageHeight != 0) {
			holder.headIcon.setVisibility(View.VISIBLE);

			// Passes the item's own width and height so the sized display can be worked out before
			// the image loads, along with the pending tasks and scrolling state of the base
			// adapter.
			ImageDisplayer.displayInListSized(holder.headIcon, item.image,
					pendingTasks, scrolling, holder, item, item.imageWidth,
					item.imageHeight);
		} else {
			holder.headIcon.setVisibility(View.GONE);
		}

		holder.description.setText(item.desc);
		holder.amount.setText(String.valueOf(item.viewCount));
		// pubDate is the raw int from the pubdate field, turned into an elapsed-time label.
		holder.date.setText(TimeFormatter.formatTimeAgo(item.pubDate));
	}

	@Override
	public final PageData parsePage(JSONObject json) throws JSONException {
		return RecommendItem.parseList(json);
	}

	@Override
	public final HttpRequestBase createRequest(int pageIndex) {
		return ApiRequests.getArticleListRequest(pageIndex);
	}
}
