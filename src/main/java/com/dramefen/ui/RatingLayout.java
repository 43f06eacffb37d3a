/*
 * A row of five star images showing an integer rating. Stars at an index below rating get
 * pressedResId and the rest get normalResId. Both ids stay 0 until showPressedStars and
 * showNormalStars set them. initStars creates or trims the children, setStarMargin spaces them,
 * and setRating repaints them and notifies the listener. Clicks are wired by enableRatingClick for
 * existing stars and by initStars for stars added after that call.
 */
package com.dramefen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.main.R;

public class RatingLayout extends LinearLayout {
	private OnRatingChangeListener listener;
	private int starMargin;
	private int rating;
	private int pressedResId;
	private int normalResId;
	private int starCount;
	private boolean clickable;

	public RatingLayout(Context context) {
		super(context);
	}

	public RatingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets only the normal image; stars below rating still use pressedResId, so showPressedStars
	 * is needed to paint both kinds.
	 */
	public final void showNormalStars() {
		normalResId = R.drawable.common_evate_bg;
		for (int i = 0; i < getChildCount(); i++) {
			ImageView child = (ImageView) getChildAt(i);
			if (i < rating) {
				child.setImageResource(pressedResId);
			} else {
				child.setImageResource(R.drawable.common_evate_bg);
			}
		}
	}

	/**
	 * 设置星星间距
	 */
	public final void setStarMargin(int margin) {
		starMargin = margin;
		LinearLayout.LayoutParams lp;
		for (int i = 0; i < getChildCount(); i++) {
			ImageView child = (ImageView) getChildAt(i);
			// The first star keeps its layout params, so the margin falls only between stars.
			if (i != 0) {
				lp = new LinearLayout.LayoutParams(-2, -2);
				lp.leftMargin = margin;
				child.setLayoutParams(lp);
			}
		}
	}

	/**
	 * 设置评分变化监听器
	 */
	public final void setOnRatingChangeListener(OnRatingChangeListener l) {
		listener = l;
	}

	public final void showPressedStars() {
		pressedResId = R.drawable.common_evate_press;
		for (int i = 0; i < getChildCount(); i++) {
			ImageView child = (ImageView) getChildAt(i);
			if (i < rating) {
				child.setImageResource(R.drawable.common_evate_press);
			} else {
				child.setImageResource(normalResId);
			}
		}
	}

	/**
	 * Example: rating 3 over five stars paints indexes 0–2 pressed and 3–4 normal. The listener
	 * hears every call, even one that leaves the rating unchanged.
	 */
	public final void setRating(int newrating) {
		rating = newrating;
		for (int i = 0; i < getChildCount(); i++) {
			ImageView child = (ImageView) getChildAt(i);
			if (i < newrating) {
				child.setImageResource(pressedResId);
			} else {
				child.setImageResource(normalResId);
			}
		}
		if (listener != null) {
			listener.onRatingChanged(newrating);
		}
	}

	/**
	 * 初始化星星
	 */
	public final void initStars() {
		starCount = 5;
		if (getChildCount() < 5) {
			
			// New stars use the current starMargin; a later setStarMargin reapplies it to all of
			// them.
			while (getChildCount() < 5) {
				ImageView child = new ImageView(getContext());
				if (getChildCount() != 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
					lp.leftMargin = starMargin;
					child.setLayoutParams(lp);
				}
				if (getChildCount() < rating) {
					child.setImageResource(pressedResId);
				} else {
					child.setImageResource(normalResId);
				}
				addView(child);
				// This local shadows the field: it is the new star's 1-based position, so the
				// listener gets 1 for the first star and 5 for the fifth.
				int rating = getChildCount();
				if (clickable) {
					child.setOnClickListener(new RatingItemClickListener(this,
							rating));
				}
			}
		} else if (getChildCount() > 5){
			while (getChildCount() > 5) {
				removeViewAt(getChildCount()-1);
			}
		}
		
	}

	/**
	 * Sets the flag so stars added later by initStars get a RatingItemClickListener, and gives
	 * each existing star a RatingItemTapListener with its 1-based position.
	 */
	public final void enableRatingClick() {
		clickable = true;
		for (int i = 0; i < getChildCount(); i++) {
			ImageView child = (ImageView) getChildAt(i);
			child.setOnClickListener(new RatingItemTapListener(this, i + 1));
		}
	}

	public final int getRating() {
		return rating;
	}

	

}
