/*
 * Closes the join-examine screen when its view is clicked.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class JoinExamineCloseListener  implements View.OnClickListener
{
	final JoinExamineActivity activity;

	JoinExamineCloseListener(JoinExamineActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
