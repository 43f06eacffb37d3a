/*
 * Opens the profile of the ranked member that was tapped, using its id.
 */
package com.dramefen.grouphome.summary;

import android.content.Context;
import android.view.View;

import com.dramefen.common.Navigator;

final class RankItemClickListener implements View.OnClickListener
{
	final GroupSummaryAdapter adapter;
	private final Context context;
	private final GroupRankItem rankItem;

	RankItemClickListener(GroupSummaryAdapter adapter, Context context, GroupRankItem rankItem)
	{
		this.adapter = adapter;
		this.context = context;
		this.rankItem = rankItem;
	}

	@Override
	public final void onClick(View view)
	{
		// Only the rank item's id is passed; the adapter is stored but not used here.
		Navigator.openMemberInfo(this.context, this.rankItem.id);
	}
}
