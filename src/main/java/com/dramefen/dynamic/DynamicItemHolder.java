/*
 * Caches every child view of one dynamic_list_item row. The row holds a type icon and a time
 * shared by all entries, plus three sections for detail, article and leave-word entries. For types
 * 1 to 3, DynamicListAdapter shows one section per bind and hides the other two. Unlike
 * DiscoverItemHolder, it does not keep the row view itself.
 */
package com.dramefen.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ScaleImageView;
import com.dramefen.ui.ViewHolder;

public final class DynamicItemHolder extends ViewHolder {
	
	public ImageView typeIcon; 
	public TextView timeText;
	/**
	 * Container whose visibility the adapter toggles; clicking it opens the purchase detail.
	 */
	public View detailLayout;
	/**
	 * Loaded with the item's own width and height when both are non-zero.
	 */
	public ScaleImageView detailIcon;
	public TextView detailTitle;
	/**
	 * Emptied and refilled with one logo view per buyer on each bind.
	 */
	public LinearLayout buyUserLayout;
	public View articleLayout;
	public ScaleImageView articleIcon;
	public TextView articleTitle;
	public ImageView articleUserHead;
	public TextView articleUserName;
	public TextView articleWatchAmount;
	/**
	 * Section for leave-word entries; clicking it opens the group home and then the leave-word
	 * detail.
	 */
	public View leaveWorldLayout;
	public TextView leaveWorldInfo;
	public ImageView leaveWorldUserHead;
	public TextView leaveWorldUserName;
	public TextView leaveWorldMessageAmount;
	
	public DynamicItemHolder(View itemView) {
		this.typeIcon = (ImageView) itemView.findViewById(R.id.dynamic_type);
		this.timeText = (TextView) itemView.findViewById(R.id.dynamic_time);
		this.detailLayout = itemView.findViewById(R.id.dynamic_detail_layout);
		this.detailIcon = (ScaleImageView) itemView.findViewById(R.id.dynamic_detail_icon);
		this.detailTitle = (TextView) itemView.findViewById(R.id.dynamic_detail_title);
		this.buyUserLayout = (LinearLayout) itemView.findViewById(R.id.buy_user_layout);
		this.articleLayout = itemView.findViewById(R.id.dynamic_article_layout);
		this.articleIcon = (ScaleImageView) itemView.findViewById(R.id.dynamic_article_icon);
		this.articleTitle = (TextView) itemView.findViewById(R.id.dynamic_article_title);
		this.articleUserHead = (ImageView) itemView.findViewById(R.id.dynamic_article_user_head);
		this.articleUserName = (TextView) itemView.findViewById(R.id.dynamic_article_user_name);
		this.articleWatchAmount = (TextView) itemView.findViewById(R.id.dynamic_article_user_watchamount);
		this.leaveWorldLayout = itemView.findViewById(R.id.dynamic_leaveworld_layout);
		this.leaveWorldInfo = (TextView) itemView.findViewById(R.id.dynamic_leaveworld_info);
		this.leaveWorldUserHead = (ImageView) itemView.findViewById(R.id.dynamic_leaveworld_user_head);
		this.leaveWorldUserName = (TextView) itemView.findViewById(R.id.dynamic_leaveworld_user_name);
		this.leaveWorldMessageAmount = (TextView) itemView.findViewById(R.id.dynamic_leaveworld_user_messageamount);
	}
}
