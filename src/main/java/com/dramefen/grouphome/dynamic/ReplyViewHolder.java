/*
 * Caches the views of one reply row, looked up once from the row layout the reply adapter
 * inflates, so binding a reused row skips the lookups.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class ReplyViewHolder extends ViewHolder
{
	public View itemView;
	public ImageView avatar;
	public TextView name;
	public TextView time;
	public TextView info;
	/**
	 * Separator line that the adapter hides on the last row.
	 */
	public View divider;

	public ReplyViewHolder(View itemView)
	{
		this.itemView = itemView;
		avatar = (ImageView) itemView.findViewById(R.id.head_icon);
		name = (TextView) itemView.findViewById(R.id.name);
		time = (TextView) itemView.findViewById(R.id.time);
		info = (TextView) itemView.findViewById(R.id.info);
		divider = itemView.findViewById(R.id.common_cutline);
	}
}
