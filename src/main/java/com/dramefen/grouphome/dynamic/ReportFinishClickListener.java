/*
 * Closes the new-message screen on click, dropping the typed text and picked images.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class ReportFinishClickListener implements View.OnClickListener
{
	final ReportDynamicActivity activity;

	ReportFinishClickListener(ReportDynamicActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
