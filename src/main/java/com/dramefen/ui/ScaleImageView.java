/*
 * ImageView that sizes itself to keep the drawable's aspect ratio. When the width is bounded, it
 * fits the width and derives the height, capped by the available height. Otherwise it fits the
 * height, derives the width, and subtracts the grandparent's vertical padding. With no drawable or
 * a zero intrinsic width, it measures as a plain ImageView.
 */
package com.dramefen.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScaleImageView extends ImageView {
	private OnImageChangedListener listener;
	private boolean widthExact = false;

	public ScaleImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// A bounded width mode wins; if neither dimension is EXACTLY or AT_MOST, measuring throws.
		if (widthMode == MeasureSpec.EXACTLY
				|| widthMode == MeasureSpec.AT_MOST)
			widthExact = true;
		else if (heightMode == MeasureSpec.EXACTLY
				|| heightMode == MeasureSpec.AT_MOST)
			widthExact = false;
		else {
			throw new IllegalStateException(
					"width or height needs to be set to match_parent or a specific dimension");
		}

		if (getDrawable() == null || getDrawable().getIntrinsicWidth() == 0) {
			// nothing to measure/layout
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else if (widthExact) {
			int imageWidth = getDrawable().getIntrinsicWidth();
			int imageHeight = getDrawable().getIntrinsicHeight();
			// Example: a 400×300 drawable in width 200 gives height 150. If only 100 is available,
			// the width becomes 400×100/300 = 133 and the height 100; integer division truncates.
			int height = imageHeight * widthSize / imageWidth;

			if (heightSize > 0 && height > heightSize) {
				widthSize = imageWidth * heightSize / imageHeight;
			} else
				heightSize = height;

			// The scale type switches from CENTER_INSIDE to CENTER_CROP here and stays that way.
			setScaleType(ScaleType.CENTER_CROP);
			setMeasuredDimension(widthSize, heightSize);
		} else {
			int padding = 0;

			// The grandparent must be a RelativeLayout for these casts; the width uses the full
			// heightSize, and only the measured height drops the padding.
			if (getParent() != null && getParent().getParent() != null) {
				padding = ((RelativeLayout) getParent().getParent())
						.getPaddingTop();
				padding += ((RelativeLayout) getParent().getParent())
						.getPaddingBottom();
			}
			int width = getDrawable().getIntrinsicWidth() * heightSize
					/ getDrawable().getIntrinsicHeight();
			setMeasuredDimension(width, heightSize - padding);
		}
	}

	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (listener != null) {
			OnImageChangedListener current = listener;
		}
	}

	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (listener != null) {
			OnImageChangedListener current = listener;
		}
	}

	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}

}
