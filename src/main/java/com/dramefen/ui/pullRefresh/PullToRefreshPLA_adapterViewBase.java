package com.dramefen.ui.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.dramefen.ui.multicolumnlistview.PLA_ListView;

/**
 * Base class for PLA_ListView-backed pull-to-refresh views. It decides
 * whether the list is at its top so that a pull down may start.
 */
public abstract class PullToRefreshPLA_adapterViewBase extends
		CustomPullToRefreshBase {

	public PullToRefreshPLA_adapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshPLA_adapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final boolean isReadyForPullStart() {

		// A null or empty adapter always lets a pull start.
		Adapter adapter = ((PLA_ListView) mRefreshableView).getAdapter();

		if (null == adapter || adapter.isEmpty())
			return true;

		// If the first visible view is visible
		if (((PLA_ListView) mRefreshableView).getFirstVisiblePosition() <= 1) {
			final View firstVisibleChild = ((PLA_ListView) mRefreshableView).getChildAt(0);
			if (firstVisibleChild != null) {
				return firstVisibleChild.getTop() >= ((PLA_ListView) mRefreshableView).getTop();
			}
		}
		return false;
	}

}
