/*
 * Caches the child views of one discover_list_item row so that DiscoverListAdapter.bindData can
 * fill them without looking them up again. The itemView field keeps the row itself, which is where
 * the adapter attaches its click handler.
 */
package com.dramefen.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class DiscoverItemHolder extends ViewHolder {
	
	public View itemView;
	public ImageView headImage;
	public TextView nameText;
	public TextView introduceText;
	public ImageView sexIcon;
	public LinearLayout tagLayout;
	
	public DiscoverItemHolder(View convertView) {
		this.itemView = convertView;
		this.headImage = (ImageView) convertView.findViewById(R.id.head);
		this.nameText = (TextView) convertView.findViewById(R.id.name);
		this.introduceText = (TextView) convertView.findViewById(R.id.introduce);
		this.sexIcon = (ImageView) convertView.findViewById(R.id.sex);
		this.tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_layout);
	}
}
