/*
 * Deletes one message row after the user confirms in the delete dialog: the left button removes
 * the item at the stored position, refreshes the list and shows a short toast, and the right
 * button does nothing.
 */
package com.dramefen.mainmenu.messagecenter;

import android.widget.Toast;

import com.dramefen.ui.DialogButtonListener;

final class DeleteConfirmCallback implements DialogButtonListener {

	private final MessageListAdapter adapter;
	private final int position;

	DeleteConfirmCallback(MessageListAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
	public final void onLeftClick() {
		this.adapter.items.remove(this.position);
		this.adapter.notifyDataSetChanged();
		Toast.makeText(this.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onRightClick() {
	}
}
