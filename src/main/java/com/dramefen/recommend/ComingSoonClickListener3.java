package com.dramefen.recommend;

import android.view.View;
import android.widget.Toast;

/**
 * Same fixed toast as ComingSoonClickListener1, attached to the third special view.
 */
final class ComingSoonClickListener3 implements View.OnClickListener {

	ComingSoonClickListener3(RecommendHeader header) {
		this.header = header;
	}

	final RecommendHeader header;

	@Override
	public final void onClick(View v) {
		Toast.makeText(header.context, "暂未开放，敬请期待！", Toast.LENGTH_SHORT).show();
	}
}
