/*
 * Reads presenter.activity on every tap rather than at construction, so it uses whatever activity
 * the presenter holds at that moment.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Group icon tap switches the home screen to tab 1.
 */
final class GroupIconClickListener  implements View.OnClickListener
{
	final GroupHomeCallback presenter;

	GroupIconClickListener(GroupHomeCallback presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void onClick(View view) {
		this.presenter.activity.switchFragment(1, false);
	}
}
