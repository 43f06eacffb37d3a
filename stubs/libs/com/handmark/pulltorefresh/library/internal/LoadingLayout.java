// Stand-in for the pull-to-refresh library's LoadingLayout (the header that shows the refresh state), written
// from this app's calls.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout {

	public LoadingLayout(Context context) {
		super(context);
	}

	public abstract int getContentSize();

	public abstract void setHeight(int height);

	/**
	 * Abstract here, while the library implements these itself and has subclasses supply
	 * pullToRefreshImpl and similar hooks.
	 */
	public abstract void pullToRefresh();

	public abstract void refreshing();

	public abstract void releaseToRefresh();

	public abstract void reset();

	public abstract void hideAllViews();

	public abstract void showInvisibleViews();
}
