/*
 * Looks up the views of one review row once, so bindData can fill them without searching again. It
 * also prepares the row's star rating widget before any score is set on it.
 */
package com.dramefen.grouppurchase.evaluate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.main.R;
import com.dramefen.ui.RatingLayout;
import com.dramefen.ui.ViewHolder;

public final class EvaluateViewHolder extends ViewHolder {
	public TextView levelView;
	public TextView contentView;
	public TextView nameView;
	public TextView timeView;
	public ImageView headImage;
	public RatingLayout ratingLayout;

	/**
	 * context is used only to work out the dipToPx star margin.
	 */
	public EvaluateViewHolder(View itemView, Context context) {
		ratingLayout = (RatingLayout) itemView.findViewById(R.id.rating);
		// The 2 dp star gap is converted to pixels for the device's density. The same four-step
		// setup (margin, normal stars, pressed stars, then initStars) is used for the rating on
		// GroupPurchaseDetailActivity.
		ratingLayout.setStarMargin(DensityUtil.dipToPx(context, 2.0F));
		ratingLayout.showNormalStars();
		ratingLayout.showPressedStars();
		ratingLayout.initStars();
		levelView = (TextView) itemView.findViewById(R.id.evaluate_lev);
		contentView = (TextView) itemView.findViewById(R.id.evaluate_content);
		nameView = (TextView) itemView.findViewById(R.id.evaluate_name);
		timeView = (TextView) itemView.findViewById(R.id.evaluate_time);
		headImage = (ImageView) itemView.findViewById(R.id.evaluate_head);
	}
}
