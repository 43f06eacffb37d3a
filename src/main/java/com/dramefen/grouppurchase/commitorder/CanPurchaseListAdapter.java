/*
 * Pages through purchases recommended for one order and binds each to a list row. createRequest
 * builds the request for a given page number from the stored order number, parseJson turns a
 * response into PageData with PurchaseItem.parseList, and bindData fills one row's views.
 * OrderLoadCallback calls createRequest(1) and the same parser itself to load the first page.
 */
package com.dramefen.grouppurchase.commitorder;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ChannelViews;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.grouppurchase.main.PurchaseItem;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.main.R;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class CanPurchaseListAdapter extends PagedListAdapter {
	
	/**
	 * Fixed at construction; every page request is built from it.
	 */
	private String orderNumber;
	
	public CanPurchaseListAdapter(Context context, ListView listView, String orderNumber) {
		super(context, listView);
		this.orderNumber = orderNumber;
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.canuserpurchase_list_item, null);
	}

	@Override
	protected final com.dramefen.ui.ViewHolder createHolder(View view) {
		return new CanPurchaseViewHolder(view);
	}

	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		return PurchaseItem.parseList(json);
	}

	@Override
	public final HttpRequestBase createRequest(int page) {
		return ApiRequests.recommendByOrderRequest(orderNumber, page);
	}

	@Override
	protected final void bindData(com.dramefen.ui.ViewHolder holder, Object item, int position) {
		CanPurchaseViewHolder viewHolder = (CanPurchaseViewHolder) holder;
		PurchaseItem entity = (PurchaseItem) item;

		// A new listener on each bind, so a recycled row opens the purchase it currently shows.
		viewHolder.itemView.setOnClickListener(new ProductClickListener(this, entity));
		// Loads the thumbnail at the application's default purchase icon size with
		// default_purchase_icon as placeholder, passing the inherited pendingRunnables and
		// scrolling state through.
		ImageDisplayer.displayInListWithPlaceholder(viewHolder.iconView,
				entity.thumbUrl, R.drawable.default_purchase_icon,
				pendingRunnables, scrolling, viewHolder, entity,
				GroupPurchaseApplication.defaultPurchaseIconWidth,
				GroupPurchaseApplication.defaultPurchaseIconHeight);
		ChannelViews.setChannelIcon(viewHolder.typeView, entity.channelIds);
		viewHolder.titleView.setText(entity.fullName);
		viewHolder.contentView.setText(entity.description);
		ChannelViews.setPriceWithToggle(viewHolder.costView, entity.typeId,
				entity.discountPrice, viewHolder.discountUnitView,
				viewHolder.zeroBuyUnitView);
		// originalPrice goes into discountView, which CanPurchaseViewHolder draws struck through.
		ChannelViews
				.setPriceText(viewHolder.discountView, entity.originalPrice);
        // boughtCount is shown as a bare number, so 37 becomes "37".
        viewHolder.amountView.setText(String.valueOf(entity.boughtCount));
	}
}
