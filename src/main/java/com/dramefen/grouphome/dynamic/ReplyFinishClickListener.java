/*
 * Closes the reply screen on click without sending whatever was typed.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class ReplyFinishClickListener implements View.OnClickListener
{
	final ReplyMessageActivity activity;

	ReplyFinishClickListener(ReplyMessageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
