/*
 * Wraps the footer row shown under a paged list; it switches between a spinning loading state and
 * a failed state, and hands out the inflated view for addFooterView or removeFooterView. The
 * paging code calls showLoading before a page request and showFailed when one fails, and the click
 * listener set here lets the failed row start a retry.
 */
package com.dramefen.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dramefen.main.R;

public final class LoadMoreFooter {
	public LoadMoreFooter(Context context) {
		footer = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(
				R.layout.load_mor_footerview, null);
		loadingLayout = footer.findViewById(R.id.loading_layout);
		failLayout = footer.findViewById(R.id.load_fail);
		ImageView loadingImage = (ImageView) footer.findViewById(R.id.loadmore_foot_loading_img);
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
	}

	public final void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		failLayout.setVisibility(View.INVISIBLE);

		// Starts the animation only when it is not already running, so repeated calls do not
		// restart it.
		if (loadingAnimation != null && !loadingAnimation.isRunning()) {
			loadingAnimation.start();
		}
	}

	public final void setClickListener(View.OnClickListener listener) {
		footer.setOnClickListener(listener);
	}

	public final void showFailed() {
		loadingLayout.setVisibility(View.INVISIBLE);
		failLayout.setVisibility(View.VISIBLE);

		if (loadingAnimation != null && loadingAnimation.isRunning()) {
			loadingAnimation.stop();
		}
	}

	public final View getView() {
		return footer;
	}

	private View footer;
	private View loadingLayout;
	private View failLayout;
	private AnimationDrawable loadingAnimation;
}
