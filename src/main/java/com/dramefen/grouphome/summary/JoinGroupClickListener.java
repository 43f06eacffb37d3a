/*
 * Click handler for joining the shown user's group: with a group id it shows loading and submits
 * JoinGroupCallback, otherwise it only shows a toast.
 */
package com.dramefen.grouphome.summary;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class JoinGroupClickListener implements View.OnClickListener {
	final GroupMemberInfoActivity activity;

	JoinGroupClickListener(GroupMemberInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A group id of 0 is treated as the user having no group, so no request is sent.
		if (this.activity.memberInfo.groupId != 0) {
			LoadingDialog.showLoading(this.activity.context);
			HttpHelper.submitJsonRequest(new JoinGroupCallback(this));
		}
		else
		{
			Toast.makeText(activity.context, "该用户还未创建圈子", Toast.LENGTH_SHORT).show();
		}
	}
}
