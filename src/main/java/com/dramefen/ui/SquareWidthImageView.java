/*
 * ImageView measured as a square whose side is the width spec's size, so its height follows its
 * width.
 */
package com.dramefen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度正方形的图片
 * 
 * @see SquareHeightImageView
 * 
 */
public class SquareWidthImageView extends ImageView {

	public SquareWidthImageView(Context context) {
		super(context);
	}

	public SquareWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareWidthImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the size is read, not the mode; the height spec and the drawable are ignored.
		int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(widthSpec, widthSpec);
	}
}
