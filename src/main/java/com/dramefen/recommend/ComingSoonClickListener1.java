package com.dramefen.recommend;

import android.view.View;
import android.widget.Toast;

/**
 * Shows the same fixed short toast as the other three special views.
 */
final class ComingSoonClickListener1 implements View.OnClickListener {

	ComingSoonClickListener1(RecommendHeader header) {
		this.header = header;
	}

	final RecommendHeader header;

	@Override
	public final void onClick(View v) {
		Toast.makeText(header.context, "暂未开放，敬请期待！", Toast.LENGTH_SHORT).show();
	}
}
