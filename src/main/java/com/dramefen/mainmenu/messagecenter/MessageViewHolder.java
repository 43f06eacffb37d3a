/*
 * Caches the five child views of one message_list_item row so bindData can fill them without
 * looking them up again. The ids must exist in that layout, because a missing id leaves its field
 * null.
 */
package com.dramefen.mainmenu.messagecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class MessageViewHolder extends ViewHolder {

	public ImageView avatarView;
	public TextView titleView;
	public TextView timeView;
	public ImageView stateIconView;
	public TextView contentView;

	public MessageViewHolder(View view) {
		this.avatarView = (ImageView) view.findViewById(R.id.head);
		this.titleView = (TextView) view.findViewById(R.id.message_title);
		this.timeView = (TextView) view.findViewById(R.id.message_time);
		this.stateIconView = (ImageView) view
				.findViewById(R.id.message_state_icon);
		this.contentView = (TextView) view.findViewById(R.id.message_content);
	}
}
