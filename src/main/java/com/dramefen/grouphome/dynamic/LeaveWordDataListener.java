/*
 * Receives data-change events for a LeaveWordDetailActivity. On a reply event it appends the
 * ReplyMessage from the Intent to the reply adapter, raises the reply count, updates the count
 * view and re-broadcasts the new count. Every other event type is ignored.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class LeaveWordDataListener implements DataChangeListener {
	final LeaveWordDetailActivity activity;
	
	LeaveWordDataListener(LeaveWordDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDataChanged(DataChangeType changeType, Intent intent) {
		switch(changeType) {
		case DATACHANGETYPE_REPLY:
			ReplyMessage message = (ReplyMessage) intent.getSerializableExtra("REPLYMESSAGE");
			activity.leaveWordAdapter.addReply(message);
			activity.leaveWordAdapter.notifyDataSetChanged();
			activity.leaveWordDetail.replyCount++;
			activity.refreshReplyCount();
			activity.dispatchReplyCount();
			break;
			default:
				break;
		}
	}
}
