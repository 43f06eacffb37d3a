/*
 * Reloads the join requests on click, passing false to loadJoinRequests.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class JoinExamineReloadListener  implements View.OnClickListener
{
	final JoinExamineActivity activity;

	JoinExamineReloadListener(JoinExamineActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.loadJoinRequests(false);
	}
}
