/*
 * Reacts to swipe menu taps on a message row by changing the adapter's items and reporting the
 * change through notifyDataSetChanged. Deletion goes through the adapter's shared CommonDialog,
 * whose confirm button runs DeleteConfirmCallback.
 */
package com.dramefen.mainmenu.messagecenter;

import android.content.Intent;

import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.swipemenulistview.OnMenuItemClickListener;

final class MessageMenuItemListener implements OnMenuItemClickListener {

	private final MessageListAdapter adapter;

	MessageMenuItemListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onMenuItemClick(int pos, int index) {
		// index 1: mark as read and open, index 2: ask before deleting
		switch (index) {
		case 1:
			((MessageItem) this.adapter.items.get(pos)).isRead = true;
			this.adapter.notifyDataSetChanged();

			Intent intent = new Intent(this.adapter.context,
					MessageInfoActivity.class);
			this.adapter.context.startActivity(intent);
			break;

		case 2:
			// The dialog is built once, and its title, text and button labels stay set, so later
			// taps only swap the listener.
			if (this.adapter.confirmDialog == null) {
				this.adapter.confirmDialog = new CommonDialog(
						this.adapter.context);
				this.adapter.confirmDialog.setTitle("消息提醒");
				this.adapter.confirmDialog.setContent("确定删除该消息？");
				this.adapter.confirmDialog.setLeftText("确认");
				this.adapter.confirmDialog.setRightText("取消");
			}
			// A new callback on each tap binds the dialog to the row tapped now, not to one tapped
			// earlier.
			this.adapter.confirmDialog.setListener(new DeleteConfirmCallback(
					this.adapter, pos));
			this.adapter.confirmDialog.show();
			break;
		}
		return false;
	}
}
