/*
 * Click handler for one list card: it opens that card's url through Navigator.openInformation
 * using the adapter's context, and bindData builds a new one per bind.
 */
package com.dramefen.recommend;

import android.view.View;

import com.dramefen.common.Navigator;

final class RecommendItemClickListener implements View.OnClickListener {

	RecommendItemClickListener(RecommendAdapter adapter, RecommendItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	final RecommendAdapter adapter;
	private final RecommendItem item;

	@Override
	public final void onClick(View v) {
		Navigator.openInformation(adapter.context, item.url);
	}
}
