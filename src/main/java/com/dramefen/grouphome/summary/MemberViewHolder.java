/*
 * Holds the views of one member row, looked up once from the inflated layout so bindData can set
 * head image, name and score without repeating the lookups.
 */
package com.dramefen.grouphome.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

final class MemberViewHolder extends ViewHolder {
	final GroupMemberListAdapter adapter;

	public View itemView;
	public ImageView headView;
	public TextView nameView;
	public TextView scoreView;
	
	public MemberViewHolder(GroupMemberListAdapter adapter, View layout) {
		this.adapter = adapter;
		this.itemView = layout;
		headView = (ImageView)layout.findViewById(R.id.head);
		nameView = (TextView)layout.findViewById(R.id.member_name);
		// The score is shown in the view with id contacts.
		scoreView = (TextView)layout.findViewById(R.id.contacts);
	}
}
