/*
 * Opens the reply screen for a tapped reply, aimed at that reply's author within the same message.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.main.UserManager;
import com.dramefen.common.Navigator;

final class ReplyItemClickListener implements View.OnClickListener
{
	final ReplyListAdapter adapter;
	private final ReplyMessage message;

	ReplyItemClickListener(ReplyListAdapter adapter, ReplyMessage message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View view)
	{
		int toUserId = this.message.userId;
		// Tapping one's own reply sends target 0, which the send code treats as a plain reply with
		// no name prefix.
		if (toUserId == UserManager.userId)
		{
			toUserId = 0;
		}

		Navigator.openReplyMessage(this.adapter.context, this.adapter.replyable, this.message.groupId, adapter.messageId, toUserId, this.message.nickname);
	}
}
