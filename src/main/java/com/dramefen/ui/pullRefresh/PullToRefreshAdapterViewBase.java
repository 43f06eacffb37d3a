package com.dramefen.ui.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

/**
 * Base class for AdapterView-backed pull-to-refresh views. It decides whether
 * the list is at its top so that a pull down may start.
 */
public abstract class PullToRefreshAdapterViewBase extends
		CustomPullToRefreshBase {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final boolean isReadyForPullStart() {

		// A missing or empty adapter always allows the pull, so an empty list can still be
		// refreshed.
		Adapter adapter = ((AbsListView) mRefreshableView).getAdapter();

		if (null == adapter || adapter.isEmpty())
			return true;

		// If the first visible view is visible
		if (((AbsListView) mRefreshableView).getFirstVisiblePosition() <= 1) {
			final View firstVisibleChild = ((AbsListView) mRefreshableView).getChildAt(0);
			if (firstVisibleChild != null) {
				return firstVisibleChild.getTop() >= ((AbsListView) mRefreshableView).getTop();
			}
		}
		return false;
	}
}
