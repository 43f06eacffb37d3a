/*
 * On long press of a message row, shows a delete confirmation only if the group info marks the
 * current user as admin. The dialog is created once per adapter and reused, with a new
 * DeleteConfirmCallback bound to the pressed message on each press.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.ui.CommonDialog;

/**
 * 长按动态列表项
 *
 */
final class DynamicLongClickListener implements View.OnLongClickListener{
	
	final DynamicAdapter adapter;

	/**
	 * 留言对象
	 */
	private final LeaveWord dynamicItem;
	
	DynamicLongClickListener(final DynamicAdapter adapter, final LeaveWord dynamicItem){
		this.adapter = adapter;
		this.dynamicItem = dynamicItem;
	}

	@Override
	public final boolean onLongClick(View v) {
		// 管理员长按列表项可以删除圈子留言
		if (adapter.groupInfo.isAdmin) {
			if (adapter.deleteDialog == null) {
				adapter.deleteDialog = new CommonDialog(adapter.context);
				adapter.deleteDialog.setTitle("温馨提示");
				adapter.deleteDialog.setContent("确定删除该留言？（回复也会一并删除）");
				adapter.deleteDialog.setLeftText("确认");
				adapter.deleteDialog.setRightText("取消");
			}
			adapter.deleteDialog.setListener(new DeleteConfirmCallback(adapter, dynamicItem));
			adapter.deleteDialog.show();
		}
		// 长按事件处理结束
		return true;
	}

}
