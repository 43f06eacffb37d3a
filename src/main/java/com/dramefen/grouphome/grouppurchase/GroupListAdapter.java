/*
 * Fills GroupViewHolder rows from PurchaseItem objects. It supplies the PagedListAdapter base with
 * the row layout, the holder, the request for each page and the parser it needs.
 */
package com.dramefen.grouphome.grouppurchase;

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
import com.dramefen.ui.ViewHolder;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged purchase list for one group; each page is requested by page number and parsed with
 * PurchaseItem.parseList.
 */
public final class GroupListAdapter extends PagedListAdapter {

    public GroupListAdapter(Context context,ListView view,int groupId){
        super(context,view);
        this.groupId=groupId;
    }

    @Override
    protected final void bindData(ViewHolder holder, Object item, int position) {
        // The casts rely on createHolder returning GroupViewHolder and on every list item being a
        // PurchaseItem; any other type throws ClassCastException.
        GroupViewHolder groupHolder=(GroupViewHolder)holder;
        PurchaseItem purchase=(PurchaseItem)item;
        // A fresh click listener on every bind keeps a recycled row pointing at the purchase it
        // now shows.
        groupHolder.itemView.setOnClickListener(new GroupItemClickListener(this,purchase));
        ImageDisplayer.displayInListWithPlaceholder(groupHolder.icon,
                purchase.thumbUrl, R.drawable.default_purchase_icon,this.pendingRunnables,this.scrolling,groupHolder, purchase,
                GroupPurchaseApplication.defaultPurchaseIconWidth,
                GroupPurchaseApplication.defaultPurchaseIconHeight);
        ChannelViews.setChannelIcon(groupHolder.typeIcon,purchase.channelIds);
        groupHolder.title.setText(purchase.fullName);
        groupHolder.content.setText(purchase.description);
        ChannelViews.setPriceWithToggle(groupHolder.cost,purchase.typeId,
                purchase.discountPrice,groupHolder.moneyUnit,groupHolder.zeroBuyUnit);
        ChannelViews.setPriceText(groupHolder.discount,purchase.originalPrice);
        // boughtCount goes through String.valueOf because TextView.setText(int) would treat an int
        // as a string resource id.
        groupHolder.amount.setText(String.valueOf(purchase.boughtCount));
    }

    @Override
    public final HttpRequestBase createRequest(int pageNumber){
        return ApiRequests.getAdminPurchaseRequest(groupId,pageNumber);
    }

    @Override
    protected final View createView() {
        // Inflated with a null parent, so the layout parameters of the row's root element in the
        // XML are not applied.
        return inflater.inflate(R.layout.grouphome_grouppurchase_list_item,null);
    }

    @Override
    protected final ViewHolder createHolder(View view) {
        return new GroupViewHolder(view);
    }

    @Override
    protected final PageData parseJson(JSONObject object) throws JSONException {
        return PurchaseItem.parseList(object);
    }

    /**
     * Set once in the constructor, used for every page request, and passed on to detail screens by
     * GroupItemClickListener.
     */
    int groupId;
}
