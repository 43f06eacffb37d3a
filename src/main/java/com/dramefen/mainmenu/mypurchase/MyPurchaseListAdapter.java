/*
 * Paged list of the user's purchased items, one row per purchase. Pages are requested for the
 * current mode, parsed from JSON into PurchaseItem objects and bound to recycled rows. Each row's
 * state button label and style follow the item's status. Each bind attaches fresh listeners for
 * the button, the row tap and the long press. Those listeners share this adapter's lazily created
 * dialogs and edit its items list. cancelPurchase and markItemUsable let callers change an item by
 * id without reloading.
 */
package com.dramefen.mainmenu.mypurchase;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ChannelViews;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

import java.util.Iterator;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyPurchaseListAdapter extends PagedListAdapter {
	
	public MyPurchaseListAdapter(Context context, ListView listView) {
		super(context, listView);
	}
	
	/**
	 * Shared by all rows; created on the first appraisal tap and reused after that.
	 */
	AppraiseDialog appraiseDialog;
	
	
	/**
	 * Sent with every page request. cancelPurchase and markItemUsable do nothing in mode 3, and
	 * mode 1 makes cancellation and appraisal remove the item instead of updating it.
	 */
	int mode;
	
	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.mygrouppurchase_list_item, null);
	}
	
	@Override
	protected final ViewHolder createHolder(View view) {
		return new MyPurchaseViewHolder(view);
	}
	
	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		final PageData pageData = new PageData();
		// Every field below is read with a strict getter, so a missing key or a wrong type throws
		// JSONException and fails the whole page.
		final JSONArray purchaseList = json.getJSONArray("orderpurchase_list");
		pageData.total = json.getInt("cnt");
		
		JSONObject purchaseJson;
		PurchaseItem item;
		JSONArray channelJson;
		for (int i = 0, length = purchaseList.length(); i < length; i++) {
			purchaseJson = purchaseList.getJSONObject(i);
			item = new PurchaseItem();
			item.id = purchaseJson.getInt("id");
			item.orderId = purchaseJson.getString("order_id");
			item.purchaseId = purchaseJson.getInt("purchase_id");
			item.fullName = purchaseJson.getString("full_name");
			item.logo = purchaseJson.getString("purchase_logo");
			item.status = purchaseJson.getInt("status");
			item.typeId = purchaseJson.getInt("type_id");
			item.count = purchaseJson.getInt("count");
			item.price = purchaseJson.getDouble("price");
			item.leftCount = purchaseJson.getInt("left_count");
			item.ableDel = purchaseJson.getBoolean("able_del");
			item.ableRefund = purchaseJson.getBoolean("able_refund");
			item.ablePresent = purchaseJson.getBoolean("able_present");
			item.ended = purchaseJson.getBoolean("is_end");
			
			channelJson = purchaseJson.getJSONArray("channel_arr");
			int channelCount = channelJson.length();
			// channels stays null when channel_arr is empty. Otherwise it holds the codes in
			// server order, e.g. [2, 5] gives a two-element array.
			if (channelCount > 0) {
				item.channels = new int[channelCount];
			}
			for (int j = 0; j < channelCount; j++) {
				item.channels[j] = channelJson.getInt(j);
			}
			
			pageData.items.add(item);
		}
		return pageData;
	}
	
	
	@Override
	public final HttpRequestBase createRequest(int page) {
		return ApiRequests.getOrderPurchaseListRequest(mode, page);
	}
	
	@Override
	protected final void bindData(ViewHolder holder, Object itemData, int position) {
		final MyPurchaseViewHolder myPurchaseHolder = (MyPurchaseViewHolder) holder;
		final PurchaseItem item = (PurchaseItem) itemData;
		
		// Rows are recycled, so the button is re-enabled first. Without this, a row once bound to
		// an item whose typeId is not 5 would stay disabled.
		myPurchaseHolder.stateButton.setEnabled(true);
		// Each listed status sets the background, text colour and label. An unlisted status keeps
		// whatever the recycled row showed last.
		switch (item.status) {
		// Status 0 shows a gray ended label for ended items and a green pay button for the rest.
		case 0:
			if (item.ended) {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已结束");
			} else {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_green_selector);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(android.R.color.white));
				myPurchaseHolder.stateButton.setText("去付款");
			}
			break;
		case 1:
			myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_green_selector);
			myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(android.R.color.white));
			myPurchaseHolder.stateButton.setText("确认使用");
			final boolean ableRefund = item.ableRefund;
			final boolean ablePresent = item.ablePresent;
			break;
		// Statuses 2 and 104 are styled alike. An ended item shows gray ended, an item with
		// leftCount above zero shows yellow buy again, and anything else shows gray sold out.
		// ActionClickListener applies the same two checks.
		case 2:
			if (item.ended) {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已结束");
			} else if (item.leftCount > 0) {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_yellow_selector);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(android.R.color.white));
				myPurchaseHolder.stateButton.setText("再次购买");
			} else {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已售罄");
			}
			break;
		// Status 103 is the state cancelPurchase sets. ActionClickListener has no case for it, so
		// a tap does nothing.
		case 103:
			myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_green_unabled);
			myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(android.R.color.white));
			myPurchaseHolder.stateButton.setText("受理中");
			break;
		case 104:
			if (item.ended) {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已结束");
			} else if (item.leftCount > 0) {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_yellow_selector);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(android.R.color.white));
				myPurchaseHolder.stateButton.setText("再次购买");
			} else {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已售罄");
			}
			break;
		case -1:
			if (item.ended) {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已结束");
			} else {
				myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
				myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
				myPurchaseHolder.stateButton.setText("已失效");
			}
			break;
		}
		// A new listener on every bind ties the button to this row's current item, replacing the
		// listener from the row's previous item.
		myPurchaseHolder.stateButton.setOnClickListener(new ActionClickListener(this, item));
		
		ImageDisplayer.displayInListWithPlaceholder(myPurchaseHolder.iconView,
			item.logo, R.drawable.default_purchase_icon, pendingRunnables, scrolling, myPurchaseHolder, item,
			GroupPurchaseApplication.defaultPurchaseIconWidth, GroupPurchaseApplication.defaultPurchaseIconHeight);
		
		ChannelViews.setChannelIcon(myPurchaseHolder.typeView, item.channels);
		
		myPurchaseHolder.titleView.setText(item.fullName);
		// The count is shown with a multiplication sign, e.g. 3 becomes ×3.
		myPurchaseHolder.amountView.setText("×" + item.count);
		
		ChannelViews.setPriceWithToggle(myPurchaseHolder.costView, item.typeId, item.price,
			myPurchaseHolder.moneyUnitView, myPurchaseHolder.zeroBuyUnitView);
		
		myPurchaseHolder.itemView.setOnClickListener(new OpenOrderDetailListener(this, item));
		myPurchaseHolder.itemView.setOnLongClickListener(new DeleteLongClickListener(this, item));
		// This runs after the status switch, so for any typeId other than 5 it overrides the
		// styling to gray and disables the button, whatever the status. The label is kept.
		if (item.typeId != 5) {
			myPurchaseHolder.stateButton.setBackgroundResource(R.drawable.mypurchase_typebtn_transparent);
			myPurchaseHolder.stateButton.setTextColor(context.getResources().getColor(R.color.gray));
			myPurchaseHolder.stateButton.setEnabled(false);
		}
	}
	
	/**
	 * Reflects a cancellation for the item with this id. It does nothing in mode 3, removes the
	 * item in mode 1, and otherwise sets status 103 with delete, refund and present all off. It
	 * stops at the first match; an unknown id changes nothing and triggers no redraw.
	 */
	public final void cancelPurchase(int id) {
		if (mode == 3) {
			return;
		}
		Iterator<PurchaseItem> itemIterator = items.iterator();
		PurchaseItem item;
		while (itemIterator.hasNext()) {
			item = itemIterator.next();
			if (item.id == id) {
				if (mode == 1) {
					items.remove(item);
				} else {
					item.status = 103;
					item.ableDel = false;
					item.ableRefund = false;
					item.ablePresent = false;
				}
				notifyDataSetChanged();
				return;
			}
		}
	}
	
	/**
	 * Sets the item with this id to status 1, which binds as a confirm-use button, with only
	 * present allowed. It does nothing in mode 3, and unlike cancelPurchase it keeps the item in
	 * every other mode.
	 */
	public final void markItemUsable(int id) {
		if (mode == 3) {
			return;
		}
		Iterator<PurchaseItem> itemIterator = items.iterator();
		PurchaseItem item;
		while (itemIterator.hasNext()) {
			item = itemIterator.next();
			if (item.id == id) {
				item.status = 1;
				item.ableDel = false;
				item.ableRefund = false;
				item.ablePresent = true;
				notifyDataSetChanged();
				return;
			}
		}
	}
	
	/**
	 * createRequest reads mode for each page, so a change applies only to pages requested after
	 * it.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Confirmation dialog for deletes, shared by all rows and built on the first long press on a
	 * deletable item.
	 */
	CommonDialog dialog;
}
