package com.dramefen.ui.pullRefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * The label, spinner and idle icon swap with the refresh state. The spinner animation runs only
 * between refreshing() and reset().
 */
public final class HeaderLoadingLayout extends LoadingLayout {

	private FrameLayout mainLayout;
	private TextView loadText;
	private ImageView loadingImage;
	private View norIcon;
	private AnimationDrawable loadingAnimation;

	public HeaderLoadingLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pulltorefresh_head, this);
		mainLayout = (FrameLayout) findViewById(R.id.main_layout);
		loadText = (TextView) findViewById(R.id.load_text);
		loadingImage = (ImageView) findViewById(R.id.pulltorefresh_head_loading);
		norIcon = findViewById(R.id.pulltorefresh_head_nor_icon);
		// The image drawable must be an AnimationDrawable or this cast throws. A null drawable is
		// covered by the checks in refreshing() and reset().
		loadingAnimation = (AnimationDrawable) loadingImage
				.getDrawable();
		final FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) mainLayout.getLayoutParams();
		//使控件置于父容器底部
		params.gravity = Gravity.BOTTOM;
		loadingImage.setVisibility(INVISIBLE);
		norIcon.setVisibility(VISIBLE);
	}

	@Override
	public final int getContentSize() {
		// Reports the content height, not this view's height, which setHeight(int) may have stretched.
		return mainLayout.getHeight();
	}

	@Override
	public final void setHeight(int hei) {
		// Requires layout params already set, so this view must have been added to a parent.
		getLayoutParams().height = hei;
		requestLayout();
	}

	@Override
	public final void pullToRefresh() {
		loadText.setText("下拉刷新…");
	}

	@Override
	public final void refreshing() {
		loadText.setText("正在载入…");
		loadingImage.setVisibility(VISIBLE);
		norIcon.setVisibility(INVISIBLE);
		if(null!=loadingAnimation&&!loadingAnimation.isRunning()){
			loadingAnimation.start();
		}
	}

	@Override
	public final void releaseToRefresh() {
		loadText.setText("放开以刷新…");
	}

	@Override
	public final void reset() {
		loadText.setText("下拉刷新…");
		loadingImage.setVisibility(INVISIBLE);
		norIcon.setVisibility(VISIBLE);
		if(null!=loadingAnimation&&loadingAnimation.isRunning()){
			loadingAnimation.stop();
		}
	}

	@Override
	public final void hideAllViews() {
		// INVISIBLE hides only the content; this view still keeps its height.
		mainLayout.setVisibility(INVISIBLE);
	}

	@Override
	public final void showInvisibleViews() {
		mainLayout.setVisibility(VISIBLE);
	}
}
