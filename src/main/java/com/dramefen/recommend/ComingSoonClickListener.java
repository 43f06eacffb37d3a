/*
 * Click listener that shows a fixed toast through the RecommendHeader's context; it never reads
 * the clicked view and changes no state.
 */
package com.dramefen.recommend;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a fixed short toast; all four special views share it.
 */
final class ComingSoonClickListener implements View.OnClickListener {

	ComingSoonClickListener(RecommendHeader header) {
		this.header = header;
	}

	final RecommendHeader header;

	@Override
	public final void onClick(View v) {
		Toast.makeText(header.context, "暂未开放，敬请期待！", Toast.LENGTH_SHORT).show();
	}
}
