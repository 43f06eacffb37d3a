/*
 * Opens the member list screen, passing the adapter's GroupInfo as a serializable extra.
 */
package com.dramefen.grouphome.summary;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dramefen.grouphome.main.GroupInfo;

final class OpenMemberListListener implements View.OnClickListener
{
	final GroupSummaryAdapter adapter;
	private final Context context;

	OpenMemberListListener(GroupSummaryAdapter adapter, Context context)
	{
		this.adapter = adapter;
		this.context = context;
	}

	@Override
	public final void onClick(View view)
	{
		Context context = this.context;
		GroupInfo groupInfo = this.adapter.groupInfo;
		Intent intent = new Intent(context, GroupMemberListActivity.class);
		// The key must match the one GroupMemberListActivity reads.
		intent.putExtra("GROUPINFOBEAN_KEY", groupInfo);
		context.startActivity(intent);
	}
}
