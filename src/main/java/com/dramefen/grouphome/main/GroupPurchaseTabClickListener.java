/*
 * Calls switchFragment on the presenter's activity when tapped; the index and flag are fixed, so
 * every tap asks for the same tab.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Group purchase tap loads tab 3, passing false.
 */
final class GroupPurchaseTabClickListener  implements View.OnClickListener
{
	final GroupHomeCallback presenter;

	GroupPurchaseTabClickListener(GroupHomeCallback presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void onClick(View view) {
		this.presenter.activity.switchFragment(3, false);
	}
}
