/*
 * Click handler for one star of a RatingLayout; a click passes the star's fixed index to the
 * owner's setRating.
 */
package com.dramefen.ui;

import android.view.View;

final class RatingItemClickListener implements View.OnClickListener {
	
    RatingItemClickListener(RatingLayout owner, int starIndex) {
		super();
		this.owner = owner;
		this.starIndex = starIndex;
	}

	@Override
    public final void onClick(View view) {
        owner.setRating(starIndex);
    }
	
	private final RatingLayout owner;
	private final int starIndex;
}
