/*
 * Guards the publish button. A user id of 0 is treated as not logged in and gets a login hint, and
 * a logged-in non-member gets a join hint. A member is sent to ReportDynamicActivity with the
 * group id in the GROUPID_KEY extra.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dramefen.main.UserManager;

/**
 * 编辑按钮点击监听器
 *
 */
final class PublishClickListener implements View.OnClickListener{

	final DynamicFragment fragment;

	PublishClickListener(DynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// 未登录时，点击编辑按钮给用户一个提示
		if (UserManager.userId == 0) {
			Toast.makeText(fragment.context, "要先登录后并且加入圈子才能发表留言", Toast.LENGTH_SHORT)
					.show();
		} else if (!fragment.header.getGroupInfo().isMember) {
			Toast.makeText(fragment.context, "要先加入圈子才能发表留言",
					Toast.LENGTH_SHORT).show();
		} else {
			Context context = fragment.context;
			int groupId = fragment.header.getGroupInfo().groupId;
			Intent intent = new Intent(context, ReportDynamicActivity.class);
			intent.putExtra("GROUPID_KEY", groupId);
			context.startActivity(intent);
		}
	}
}
