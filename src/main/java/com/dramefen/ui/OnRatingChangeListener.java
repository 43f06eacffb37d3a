/*
 * Callback that RatingLayout.setRating invokes with each rating it sets.
 */
package com.dramefen.ui;

public interface OnRatingChangeListener {

	/**
	 * 评分变化
	 */
	void onRatingChanged(final int rating);
	
}
