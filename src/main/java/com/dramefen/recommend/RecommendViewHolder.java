/*
 * Caches the views of one list card so that bindData can set the image, description, view count
 * and age without looking them up again. RecommendAdapter.createHolder makes one for each inflated
 * card.
 */
package com.dramefen.recommend;

import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ScaleImageView;
import com.dramefen.ui.ViewHolder;

public final class RecommendViewHolder extends ViewHolder {

	public RecommendViewHolder(View view) {
		mainLayout = view.findViewById(R.id.main_layout);
		// ScaleImageView lets bindData give the image its own width and height.
		headIcon = (ScaleImageView) view.findViewById(R.id.head_icon);
		description = (TextView) view.findViewById(R.id.recommend_dec);
		amount = (TextView) view.findViewById(R.id.liveeness_amount);
		date = (TextView) view.findViewById(R.id.liveeness_date);
	}

	public View mainLayout;
	public ScaleImageView headIcon;
	public TextView description;
	public TextView amount;
	public TextView date;
}
