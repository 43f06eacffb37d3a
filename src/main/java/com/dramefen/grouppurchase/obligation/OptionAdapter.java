/*
 * Lists OptionItem rows, each showing its name, and reports a tapped row's type and name to the
 * OptionPickListener set through setListener. getView reuses recycled rows through an
 * OptionViewHolder stored as the view's tag, and hides the divider on the last row.
 */
package com.dramefen.grouppurchase.obligation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramefen.main.R;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter {
	private Context context;
	OptionPickListener listener;
	/**
	 * A raw list: getView casts each entry to OptionItem, so an element of any other type fails
	 * there.
	 */
	private ArrayList items;
	
	public OptionAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}
	
	public final void setListener(OptionPickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.group_purchase_option_item, null);
			holder = new OptionViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		
		OptionItem item = (OptionItem)this.items.get(position);
		
		// A new click listener is set on every bind, because a recycled row may now show a
		// different item.
		holder.mainLayout.setOnClickListener(new OptionClickListener(this, item));		
		holder.optionText.setText(item.name);
		
		
		// For example, with 3 items, positions 0 and 1 show the divider and position 2 hides it.
		if(position < this.items.size() - 1) {
			holder.endLine.setVisibility(View.VISIBLE);
		}else {
			holder.endLine.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
