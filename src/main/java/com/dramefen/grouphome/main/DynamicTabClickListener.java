/*
 * Reaches the activity through the presenter's activity field at click time, so the presenter must
 * hold it by the first tap.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Dynamic tab tap loads tab 2, passing false.
 */
final class DynamicTabClickListener  implements View.OnClickListener
{
	final GroupHomeCallback presenter;

	DynamicTabClickListener(GroupHomeCallback presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void onClick(View view) {
		this.presenter.activity.switchFragment(2, false);
	}
}
