/*
 * A full-area status overlay for a list screen with three exclusive states: loading with an
 * animation, an empty message, and a retry area. The constructor inflates it and adds it to the
 * given container, so creating one is enough to show it. Each show method hides the other two
 * states, and stopLoading hides the loading area and halts the animation.
 */
package com.dramefen.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;

public final class LoadingView {
	AnimationDrawable loadingAnimation;

	public LoadingView(RelativeLayout container) {
		View mainView = ((LayoutInflater) container.getContext().getSystemService("layout_inflater")).inflate(
				R.layout.common_loading_layout, null);
		retryLayout = mainView.findViewById(R.id.load_again_layout);
		emptyLayout = mainView.findViewById(R.id.load_empty_layout);
		emptyText = (TextView) mainView.findViewById(R.id.load_empty_text);
		loadingLayout = mainView.findViewById(R.id.loading_layout);
		loadingImage = (ImageView) mainView.findViewById(R.id.loading_img);
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		// -1 by -1 is MATCH_PARENT on both axes, so the overlay covers the whole container.
		container.addView(mainView, new android.widget.RelativeLayout.LayoutParams(-1, -1));
	}

	public final void showLoading() {
		emptyLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		// The start is posted to the image view's queue, so it runs later on the UI thread rather
		// than inside this call; the isRunning check avoids a second start.
		if (loadingImage != null && loadingAnimation != null && !loadingAnimation.isRunning())
			loadingImage.post(new LoadingAnimationStarter(this));
	}

	public final void setRetryListener(View.OnClickListener retryListener) {
		retryLayout.setOnClickListener(retryListener);
	}

	public final void showEmpty(String emptyText) {
		stopLoading();
		retryLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		this.emptyText.setText(emptyText);
	}

	public final void stopLoading() {
		loadingLayout.setVisibility(View.GONE);
		if (loadingAnimation != null && loadingAnimation.isRunning())
			loadingAnimation.stop();
	}

	public final void showRetry() {
		emptyLayout.setVisibility(View.GONE);
		stopLoading();
		retryLayout.setVisibility(View.VISIBLE);
	}

	private View retryLayout;
	private View emptyLayout;
	private TextView emptyText;
	private View loadingLayout;
	private ImageView loadingImage;
}
