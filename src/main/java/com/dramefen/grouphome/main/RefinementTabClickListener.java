/*
 * Tab listener that calls presenter.activity.switchFragment with a fixed index, as the other group
 * home tab listeners do.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Refinement tap loads tab 4, passing false.
 */
final class RefinementTabClickListener implements View.OnClickListener
{
	final GroupHomeCallback presenter;

	RefinementTabClickListener(GroupHomeCallback presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void onClick(View view) {
		this.presenter.activity.switchFragment(4, false);
	}
}
