/*
 * Caches one option row's view lookups so a recycled row skips findViewById. The row is expected
 * to come from group_purchase_option_item.
 */
package com.dramefen.grouppurchase.obligation;

import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

final class OptionViewHolder {
	final OptionAdapter adapter;
	
	public View mainLayout;
	
	public TextView optionText;
	public View endLine;
	
	public OptionViewHolder(OptionAdapter adapter, View view) {
		this.adapter = adapter;
		
		this.mainLayout = view.findViewById(R.id.main_layout);
		this.optionText = (TextView)view.findViewById(R.id.option_text);
		this.endLine = view.findViewById(R.id.endline);
	}
}
