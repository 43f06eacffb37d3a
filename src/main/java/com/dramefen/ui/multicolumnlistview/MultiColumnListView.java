package com.dramefen.ui.multicolumnlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Header views at full width, then the adapter's items in columns (each item goes to the
 * shortest column), then the footer views.
 */
public class MultiColumnListView extends PLA_ListView {
	private static final int COLUMN_COUNT = 2;
	private final ArrayList<View> headerViews = new ArrayList<View>();
	private final ArrayList<View> itemViews = new ArrayList<View>();
	private boolean dataChanged;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}
	};

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v, boolean isSelectable) {
		addView(v, headerViews.size());
		headerViews.add(v);
	}

	public void addFooterView(View v) {
		addView(v);
	}

	public void removeFooterView(View v) {
		removeView(v);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		dataChanged = true;
		requestLayout();
	}

	public void setSelectionToTop() {
		scrollContentBy(-scrollOffset);
	}

	/**
	 * Takes the item views from the adapter again, as a list does on layout after its data changed.
	 */
	private void fillItems() {
		ArrayList<View> old = new ArrayList<View>(itemViews);
		for (View v : old)
			removeViewInLayout(v);
		itemViews.clear();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View v = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
			LayoutParams lp = v.getLayoutParams();
			addViewInLayout(v, headerViews.size() + i, lp != null ? lp : generateDefaultLayoutParams(), true);
			itemViews.add(v);
		}
		dataChanged = false;
	}

	/**
	 * Places every child from the top (moved up by the scroll offset when layout is set) and
	 * returns the content height.
	 */
	private int place(int width, boolean layout) {
		int[] columns = new int[COLUMN_COUNT];
		int y = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int h = child.getVisibility() == GONE ? 0 : child.getMeasuredHeight();
			int item = i - headerViews.size();
			if (item >= 0 && item < itemViews.size()) {
				int c = 0;
				for (int k = 1; k < COLUMN_COUNT; k++)
					if (columns[k] < columns[c])
						c = k;
				int x = c * width / COLUMN_COUNT;
				if (layout)
					child.layout(x, columns[c] - scrollOffset, x + child.getMeasuredWidth(), columns[c] + h - scrollOffset);
				columns[c] += h;
				y = Math.max(y, columns[c]);
				continue;
			}
			if (layout)
				child.layout(0, y - scrollOffset, width, y + h - scrollOffset);
			y += h;
			if (item < 0)
				Arrays.fill(columns, y);
		}
		return y;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (dataChanged || itemViews.size() != (adapter == null ? 0 : adapter.getCount()))
			fillItems();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int item = i - headerViews.size();
			int w = item >= 0 && item < itemViews.size() ? width / COLUMN_COUNT : width;
			child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
		}
		contentHeight = place(width, false);
		setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - (b - t)));
		place(r - l, true);
		reportScroll();
	}
}
