/*
 * Sits between the library's pull-to-refresh base and the widgets in this package. Every loading
 * layout the library asks for becomes a HeaderLoadingLayout that starts invisible.
 */
package com.dramefen.ui.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class CustomPullToRefreshBase extends PullToRefreshBase {
	public CustomPullToRefreshBase(Context context) {
		super(context);
	}

	public CustomPullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 头部默认静默（不可见）
	 */
	@Override
	protected final LoadingLayout createLoadingLayout(
			Context context) {
		// Final, so no subclass can swap in another layout type.
		LoadingLayout headerLayout = new HeaderLoadingLayout(context);
		headerLayout.setVisibility(View.INVISIBLE);
		return headerLayout;
	}
}
