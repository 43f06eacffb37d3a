/*
 * ImageView measured as a square whose side is the height spec's size; the width spec and the
 * drawable are ignored.
 */
package com.dramefen.ui;

import android.content.Context;
import android.widget.ImageView;

public final class SquareHeightImageView extends ImageView {

	public SquareHeightImageView(final Context context) {
		super(context);
	}

	protected final void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(heightSpec, heightSpec);
	}
}
