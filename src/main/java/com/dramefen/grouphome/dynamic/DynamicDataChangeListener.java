/*
 * Receives app-wide data-change notifications for the group message list and applies two kinds of
 * them to the fragment's adapter. A newly published message is inserted at the top, and a reply
 * count is updated by message id. Each of these cases then refreshes the list, and any other type
 * is ignored.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

/**
 * 数据变更接收
 *
 */
final class DynamicDataChangeListener implements DataChangeListener{

	final DynamicFragment fragment;

	DynamicDataChangeListener(DynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataChanged(DataChangeType dataType, Intent data) {
		switch (dataType) {
		case DATACHANGETYPE_REPORTDYNAMIC:
			// 收到消息，动态添加数据
			LeaveWord dynamic = (LeaveWord) data
					.getSerializableExtra("REPORTDYNAMIC");
			fragment.adapter.addDynamic(dynamic);
			// 刷新显示
			fragment.adapter.notifyDataSetChanged();
			break;
		//更新回复数量
		case DATACHANGETYPE_REFRESH_LEAVEWORD_AMOUNT:
			// 添加更新动态回复数量
			int messageId= data.getIntExtra("DEL_MESSAGE_ID_KEY", 0);
			int messageAmount = data.getIntExtra("DEL_MESSAGE_AMOUNT_KEY", 0);
			fragment.adapter.updateReplyAmount(messageId, messageAmount);
			// 刷新显示
			fragment.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
