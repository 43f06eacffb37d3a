/*
 * Caches the goods, date and consume TextViews of one balance row, found once in the constructor
 * so BalanceListAdapter.bindData can set them without repeated lookups.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class BalanceItemHolder extends ViewHolder {

	public TextView goodsText;
	public TextView dateText;
	public TextView consumeText;

	public BalanceItemHolder(View itemView) {

		goodsText = (TextView) itemView.findViewById(R.id.goods);
		dateText = (TextView) itemView.findViewById(R.id.date);
		consumeText = (TextView) itemView.findViewById(R.id.consume);
	}
}
