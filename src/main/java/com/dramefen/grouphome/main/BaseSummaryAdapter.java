/*
 * Base adapter for a one-row list whose single row comes from the subclass's createView. getView
 * builds that view on its first call and then always returns the same instance, ignoring
 * convertView and position.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter of one row, built once by createView.
 */
public abstract class BaseSummaryAdapter extends BaseAdapter {
	private Context context;
	private View view;

	public BaseSummaryAdapter(Context context) {
		this.context = context;
	}

	protected abstract View createView(Context context);

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because of this cache, createView runs at most once per adapter, so later data changes
		// must update the cached view directly.
		if (view == null) {
			view = createView(context);
		}
		return view;
	}
}
