package com.dramefen.grouphome.summary;

import android.widget.AbsListView;

final class SummaryScrollListener implements AbsListView.OnScrollListener
{
	final GroupSummaryFragment fragment;

	SummaryScrollListener(GroupSummaryFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// dragging keeps one drag from hiding the title bar more than once.
		switch (scrollState)
		{
			default:
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				if (!this.fragment.dragging)
				{
					this.fragment.dragging = true;
					this.fragment.header.hideTitleBar();
				}
				break;
			// On idle the bar is re-evaluated from the first visible position. Execution then
			// reaches the empty fling case.
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				this.fragment.dragging = false;

				int firstVisibleItem = view.getFirstVisiblePosition();
				this.fragment.header.updateTitleBar(firstVisibleItem);
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
		}
	}
}
