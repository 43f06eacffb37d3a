package com.dramefen.ui.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * One row: the adapter's view at full width with the menu laid out to its right, shown by
 * scrolling the row horizontally.
 */
final class SwipeMenuLayout extends ViewGroup implements View.OnClickListener {
	final SwipeMenuListView listView;
	final View content;
	final LinearLayout menu;
	int position;

	SwipeMenuLayout(SwipeMenuListView listView, View content) {
		super(listView.getContext());
		this.listView = listView;
		this.content = content;
		menu = new LinearLayout(getContext());
		SwipeMenu swipeMenu = new SwipeMenu();
		if (listView.menuCreator != null) {
			listView.menuCreator.onCreateMenu(swipeMenu);
		}
		for (SwipeMenuItem item : swipeMenu.items) {
			item.view.setOnClickListener(this);
			menu.addView(item.view);
		}
		addView(content);
		addView(menu);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
		int height = content.getMeasuredHeight();
		menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		content.layout(0, 0, r - l, b - t);
		menu.layout(r - l, 0, r - l + menu.getMeasuredWidth(), b - t);
	}

	void swipeTo(int x) {
		scrollTo(Math.max(0, Math.min(x, menu.getWidth())), 0);
	}

	/**
	 * Opens the menu fully when more than half of it shows, else closes it; returns whether open.
	 */
	boolean settle() {
		boolean open = getScrollX() * 2 > menu.getWidth();
		scrollTo(open ? menu.getWidth() : 0, 0);
		return open;
	}

	@Override
	public void onClick(View v) {
		listView.closeMenu();
		if (listView.menuItemClickListener != null)
			listView.menuItemClickListener.onMenuItemClick(position, v.getId());
	}
}
