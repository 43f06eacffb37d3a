/*
 * Lists exchange records: fillItems supplies ten new RecommendItem objects and createView inflates
 * a row. createHolder caches the row's views in ExpressItemHolder, and bindData sets the order
 * state and attaches click listeners.
 */
package com.dramefen.mainmenu.burse;

import android.content.Context;
import android.view.View;

import com.dramefen.main.R;
import com.dramefen.recommend.RecommendItem;
import com.dramefen.ui.ViewHolder;

import java.util.ArrayList;

public final class ExchangeRecordAdapter extends
		com.dramefen.ui.ViewHolderAdapter {

	public ExchangeRecordAdapter(Context context) {
		super(context);
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.exchangerecord_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View v) {
		return new ExpressItemHolder(v);
	}

	@Override
	protected final void bindData(ViewHolder h, Object item, int position) {
		ExpressItemHolder holder = (ExpressItemHolder) h;

		holder.expressStateText.setText("订单状态：已收货");
		holder.expressStateLayout.setVisibility(View.GONE);

		holder.expressStateText.setText("订单状态：待收货");
		holder.expressStateLayout.setVisibility(View.VISIBLE);

		// A new pair of listeners is made on every bind, recycled rows included; both hold this
		// adapter, not the row's item.
		holder.searchExpress.setOnClickListener(new SearchExpressClickListener(this));
		holder.receiptButton.setOnClickListener(new ReceiptClickListener(this));
	}

	public final void fillItems() {
		// Assigns a fresh list, dropping any earlier items.
		items = new ArrayList<>();
		for (int i = 0; i < 10; i++) {

			RecommendItem item = new RecommendItem();
			items.add(item);
		}
	}

}
