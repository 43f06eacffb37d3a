/*
 * Base adapter that lays a flat item list out as rows of four equal-width cells, one list row per
 * four items. Subclasses create a cell view and its holder, bind an item to a holder, and release
 * a holder before reuse. getView builds each row's cells once and afterwards only rebinds them.
 */
package com.dramefen.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dramefen.main.R;

import java.util.ArrayList;

/**
 * adapter which display a n-col table 
 * 
 * 
 */
abstract public class RowGridAdapter extends BaseAdapter {
	private int columnCount;
	private int columnSpacing;
	protected ArrayList items;
	protected Context context;
	protected LayoutInflater inflater;

	public RowGridAdapter(Context ctx, int columnSpacing) {
		context = ctx;
		columnCount = 4;
		this.columnSpacing = columnSpacing;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		items = new ArrayList();
	}

	protected abstract View createCellView();

	protected abstract ViewHolder createHolder(View cellView);

	protected abstract void recycleHolder(ViewHolder holder);

	protected abstract void bindHolder(ViewHolder holder, Object obj);
	
	@Override
	public int getCount() {
		int itemCount = items.size();
		// Rows are rounded up: 10 items give 10 / 4 = 2 full rows plus one, so 3.
		return itemCount % columnCount == 0 ? itemCount / columnCount : (itemCount / columnCount) + 1;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout rowLayout = null;
		boolean reuse = false;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.colbeanholder_linearlayout,
					null);
			rowLayout = (LinearLayout) convertView.findViewById(R.id.main_layout);

			for (int i = 0; i < columnCount; i++) {
				View cellView = createCellView();
				cellView.setTag(createHolder(cellView));

				// Width 0 with weight 1 splits the row evenly among cells; every cell but the
				// first gets the spacing as a left margin.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.weight = 1;
				if (i != 0)
					lp.leftMargin = columnSpacing;
				rowLayout.addView(cellView, lp);
			}
			convertView.setTag(rowLayout);
		} else {
			rowLayout = (LinearLayout) convertView.getTag();
			reuse = true;
		}

		for (int i = 0; i < columnCount; i++) {
			int itemIndex = position * columnCount + i;
			View cellView = rowLayout.getChildAt(i);
			ViewHolder holder = (ViewHolder) cellView.getTag();
			if (reuse) {
				recycleHolder(holder);
			}

			// Cells past the end turn INVISIBLE, not GONE, so they keep their width. In row 2 of
			// 10 items, indexes 8 and 9 show and cells 2 and 3 stay blank.
			if (itemIndex < items.size()) {
				cellView.setVisibility(View.VISIBLE);
				holder.data = items.get(itemIndex);
				bindHolder(holder, holder.data);
			} else {
				cellView.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
}
