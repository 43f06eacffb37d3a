/*
 * Opens the member profile of a reply's author when its avatar is tapped.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class ReplyUserClickListener implements View.OnClickListener
{
	final ReplyListAdapter adapter;
	private final ReplyMessage message;

	ReplyUserClickListener(ReplyListAdapter adapter, ReplyMessage message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v)
	{
		Navigator.openMemberInfo(this.adapter.context, this.message.userId);
	}
}
