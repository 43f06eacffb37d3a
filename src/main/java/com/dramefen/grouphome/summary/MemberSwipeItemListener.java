/*
 * Handles taps on a member row's swipe menu: index 1 opens that member's info, index 2 asks an
 * admin to confirm removal and shows a refusal toast to anyone else.
 */
package com.dramefen.grouphome.summary;

import android.widget.Toast;

import com.dramefen.common.Navigator;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.swipemenulistview.OnMenuItemClickListener;

final class MemberSwipeItemListener implements OnMenuItemClickListener {
	final GroupMemberListAdapter adapter;

	MemberSwipeItemListener(GroupMemberListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onMenuItemClick(int position, int index) {
		// Any other index matches no case and does nothing.
		switch (index) {
		case 1:
			Navigator.openMemberInfo(this.adapter.context, ((Member) this.adapter.items.get(position)).id);
			break;
		case 2:
			if (adapter.groupInfo.isAdmin) {
				if (adapter.confirmDialog == null) {
					adapter.confirmDialog = new CommonDialog(this.adapter.context);
					adapter.confirmDialog.setTitle("温馨提示");
					adapter.confirmDialog.setContent("确定踢出该成员？");
					adapter.confirmDialog.setLeftText("确认");
					adapter.confirmDialog.setRightText("取消");
				}
				// The listener is replaced on every tap so the reused dialog removes the member at
				// this position.
				adapter.confirmDialog.setListener(new RemoveConfirmCallback(this.adapter, (Member) this.adapter.items.get(position)));
				adapter.confirmDialog.show();
			}
			else {
				Toast.makeText(this.adapter.context, "只有圈主才能删除成员", Toast.LENGTH_SHORT).show();
			}
			break;
		}

		return false;
	}
}
