package com.dramefen.ui.multicolumnlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Vertically scrolling list of child views: the content moves by offsetting the children, so a
 * child's top is its place on screen.
 */
public abstract class PLA_ListView extends ViewGroup {
	ListAdapter adapter;
	OnScrollListener scrollListener;
	int scrollOffset;
	int contentHeight;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float lastY;
	private boolean dragging;

	public PLA_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public int getFirstVisiblePosition() {
		for (int i = 0; i < getChildCount(); i++)
			if (getChildAt(i).getBottom() > 0)
				return i;
		return 0;
	}

	final void scrollContentBy(int dy) {
		int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
		int delta = target - scrollOffset;
		if (delta == 0)
			return;
		scrollOffset = target;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).offsetTopAndBottom(-delta);
		invalidate();
		reportScroll();
	}

	final void reportScroll() {
		if (scrollListener == null)
			return;
		int first = getFirstVisiblePosition();
		int last = first;
		for (int i = first; i < getChildCount(); i++)
			if (getChildAt(i).getTop() < getHeight())
				last = i;
		scrollListener.onScroll(first, last - first + 1, getChildCount());
	}

	private void setDragging(boolean dragging) {
		if (this.dragging != dragging && scrollListener != null)
			scrollListener.onScrollStateChanged(dragging ? 1 : 0);
		this.dragging = dragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = lastY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = Math.abs(ev.getY() - downY);
			if (dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
				lastY = ev.getY();
				setDragging(true);
			}
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getY() - downY) > touchSlop)
				setDragging(true);
			if (dragging) {
				scrollContentBy((int) (lastY - ev.getY()));
				lastY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setDragging(false);
			break;
		}
		return true;
	}
}
