/*
 * Offers deletion on long press only when the adapter allows it, and always consumes the press so
 * it doesn't also count as a tap.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class ReplyLongClickListener implements View.OnLongClickListener
{
	final ReplyListAdapter adapter;
	private final ReplyMessage message;

	ReplyLongClickListener(ReplyListAdapter adapter, ReplyMessage message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final boolean onLongClick(View v)
	{
		if (adapter.deletable)
		{
			this.adapter.showDeleteDialog(this.message);
		}
		return true;
	}
}
