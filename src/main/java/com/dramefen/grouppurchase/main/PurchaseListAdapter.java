/*
 * Specializes the paged list base class for purchase rows. createRequest builds each page request
 * from the current filter fields, parseJson turns replies into PurchaseItem pages, and bindData
 * fills a PurchaseViewHolder. The filters are plain fields that are read only when a request is
 * built, so a change takes effect with the next request.
 */
package com.dramefen.grouppurchase.main;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ChannelViews;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.main.R;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages purchases filtered by group type, sort type and keyword. All three go into every request.
 */
public final class PurchaseListAdapter extends PagedListAdapter {

	/**
	 * The filters start as 0, 0 and null until they are set. A null keyword is passed to the
	 * request builder unchanged.
	 */
	private int sortType;
	private int groupType;
	private String keyword;

	public PurchaseListAdapter(Context context, ListView listView) {
		super(context, listView);
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.grouppurchase_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View convertView) {
		return new PurchaseViewHolder(convertView);
	}

	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		return PurchaseItem.parseList(json);
	}

	@Override
	public final HttpRequestBase createRequest(int offset) {
		// The offset comes from the base adapter and is passed through unchanged, together with
		// all three filters.
		return ApiRequests.getPurchaseListRequest(groupType, sortType, offset, keyword);
	}

	@Override
	protected final void bindData(ViewHolder holder, Object data, int position) {
		PurchaseViewHolder purchaseHolder = (PurchaseViewHolder) holder;
		PurchaseItem purchaseItem = (PurchaseItem) data;
		// A new listener is set on every bind, so a recycled row opens the purchase it currently
		// shows, not the one it was first created for.
		purchaseHolder.itemView.setOnClickListener(new PurchaseItemListener(this, purchaseItem));
		// Passes the base adapter's pendingRunnables and scrolling state, along with the holder
		// and the item, plus the default purchase icon and the application's default icon width
		// and height.
		ImageDisplayer.displayInListWithPlaceholder(purchaseHolder.iconView, purchaseItem.thumbUrl,
				R.drawable.default_purchase_icon, pendingRunnables, scrolling, purchaseHolder,
				purchaseItem, GroupPurchaseApplication.defaultPurchaseIconWidth,
				GroupPurchaseApplication.defaultPurchaseIconHeight);
		// channelIds may be null when the item had no channels.
		ChannelViews.setChannelIcon(purchaseHolder.typeIcon, purchaseItem.channelIds);
		purchaseHolder.titleView.setText(purchaseItem.fullName);
		purchaseHolder.contentView.setText(purchaseItem.description);
		// costView gets the discounted price, with typeId and both unit views passed alongside it.
		// discountView gets the original price, which the holder draws struck through.
		ChannelViews.setPriceWithToggle(purchaseHolder.costView, purchaseItem.typeId,
				purchaseItem.discountPrice, purchaseHolder.discountMoneyUnit, purchaseHolder.discountZeroBuyUnit);
		ChannelViews.setPriceText(purchaseHolder.discountView, purchaseItem.originalPrice);
		// The bought count is converted with String.valueOf, so setText receives text rather than
		// an int that would be read as a resource id.
		purchaseHolder.amountView.setText(String.valueOf(purchaseItem.boughtCount));
	}

	/**
	 * Only the keyword setter calls reload(). Changing the group or sort type does not reload by
	 * itself.
	 */
	public final void setKeyword(String keyword) {
		// Setting the keyword reloads at once using the group and sort type current at that
		// moment. When changing several filters together, set the group and sort type first.
		this.keyword = keyword;
		reload();
	}

	public final int getGroupType() {
		return groupType;
	}

	/**
	 * Only stores the value. It affects requests from the next reload or page request onward.
	 */
	public final void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public final void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public final int getSortType() {
		return sortType;
	}
}
