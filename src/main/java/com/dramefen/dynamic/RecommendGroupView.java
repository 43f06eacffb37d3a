/*
 * Controls a collapsible panel of up to six recommended groups inside a larger view. show and hide
 * run animations whose listeners set the animating flag and toggle the mask and the expand arrow.
 * The end of the first show also fetches the group list. The refresh button fetches it again on
 * demand. Listener and callback classes work on this object's package-private fields, so every
 * view looked up in the constructor must exist in rootView.
 */
package com.dramefen.dynamic;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;

public final class RecommendGroupView {

	public RecommendGroupView(Context context, View rootView ,View expandToggle) {
		this.context = context;
		this.expandToggle = expandToggle;
		recommendGroup = rootView.findViewById(R.id.daynamic_recommend_group);
		recommendGroupMask = rootView.findViewById(R.id.daynamic_recommend_group_masking);
		recommendButton = rootView.findViewById(R.id.daynamic_recommend_button);
		recommendGroupLayout = rootView.findViewById(R.id.recommend_group_layout);
		refreshLoading = (ImageView) rootView.findViewById(R.id.daynamic_recommend_refresh_loading);
		// The loading image's drawable must be an AnimationDrawable, or this cast throws.
		refreshLoadingAnim = (AnimationDrawable) refreshLoading.getDrawable();
		refreshButton = rootView.findViewById(R.id.daynamic_recommend_refresh);
		recommendGroup1 = rootView.findViewById(R.id.recommend_group_1);
		recommendGroupHead1 = (ImageView) rootView.findViewById(R.id.recommend_group_head1);
		recommendGroupName1 = (TextView) rootView.findViewById(R.id.recommend_group_name1);
		recommendGroup2 = rootView.findViewById(R.id.recommend_group_2);
		recommendGroupHead2 = (ImageView) rootView.findViewById(R.id.recommend_group_head2);
		recommendGroupName2 = (TextView) rootView.findViewById(R.id.recommend_group_name2);
		recommendGroup3 = rootView.findViewById(R.id.recommend_group_3);
		recommendGroupHead3 = (ImageView) rootView.findViewById(R.id.recommend_group_head3);
		recommendGroupName3 = (TextView) rootView.findViewById(R.id.recommend_group_name3);
		recommendGroup4 = rootView.findViewById(R.id.recommend_group_4);
		recommendGroupHead4 = (ImageView) rootView.findViewById(R.id.recommend_group_head4);
		recommendGroupName4 = (TextView) rootView.findViewById(R.id.recommend_group_name4);
		recommendGroup5 = rootView.findViewById(R.id.recommend_group_5);
		recommendGroupHead5 = (ImageView) rootView.findViewById(R.id.recommend_group_head5);
		recommendGroupName5 = (TextView) rootView.findViewById(R.id.recommend_group_name5);
		recommendGroup6 = rootView.findViewById(R.id.recommend_group_6);
		recommendGroupHead6 = (ImageView) rootView.findViewById(R.id.recommend_group_head6);
		recommendGroupName6 = (TextView) rootView.findViewById(R.id.recommend_group_name6);

		// Setting a listener makes the layout clickable, so taps on it are consumed there.
		recommendGroupLayout.setOnClickListener(new RecommendGroupLayoutClickListener(this));
		recommendButton.setOnClickListener(new RecommendHideClickListener(this));
		refreshButton.setOnClickListener(new RecommendRefreshClickListener(this));
		
		// Panel, mask and all six slots start hidden; a slot appears only once a response fills
		// it.
		recommendGroup.setVisibility(View.GONE);
		recommendGroupMask.setVisibility(View.GONE);
		
		recommendGroup1.setVisibility(View.GONE);
		recommendGroup2.setVisibility(View.GONE);
		
		recommendGroup3.setVisibility(View.GONE);
		recommendGroup4.setVisibility(View.GONE);
		
		recommendGroup5.setVisibility(View.GONE);
		recommendGroup6.setVisibility(View.GONE);
	}
	

	public final void show() {
		// Calls made while an animation is flagged as running are ignored, so a tap cannot restart
		// or reverse it midway.
		if (!animating) {
			// The panel is made visible before animating so the show animation can be seen; hiding
			// it is left to the hide listener when its animation ends.
			recommendGroup.setVisibility(View.VISIBLE);
			// Loaded on first use and reused, so the listener is attached once.
			if (showAnimation == null) {
				showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_recommend_group_anim);
				showAnimation.setAnimationListener(new ShowAnimationListener(this));
			}
			recommendGroup.startAnimation(showAnimation);
		}
	}

	public final void hide() {
		if (!animating) {
			if (hideAnimation == null) {
				hideAnimation = AnimationUtils.loadAnimation(context, R.anim.close_recommend_group_anim);
				hideAnimation.setAnimationListener(new HideAnimationListener(this));
			}
			recommendGroup.startAnimation(hideAnimation);
		}
	}

	Context context;

	/**
	 * 
	 * 推荐开团视图
	 */
	View recommendGroup;

	private View recommendButton;

	/**
	 * Shown when the show animation ends and hidden when the hide animation ends.
	 */
	View recommendGroupMask;

	/**
	 * Frame animation of refreshLoading; started through a posted StartAnimationRunnable and
	 * stopped by the request callback.
	 */
	AnimationDrawable refreshLoadingAnim;

	// 展开按钮箭头
	View expandToggle;
	
	/**
	 * True from an animation's start to its end, as set by the show and hide listeners; show and
	 * hide check it.
	 */
	boolean animating;

	private Animation showAnimation;

	private Animation hideAnimation;

	private View recommendGroupLayout;

	/**
	 * Disabled while a recommend request is pending and enabled again by its callback.
	 */
	View refreshButton;

	ImageView refreshLoading;

	View recommendGroup1;

	ImageView recommendGroupHead1;

	TextView recommendGroupName1;

	View recommendGroup2;

	ImageView recommendGroupHead2;

	TextView recommendGroupName2;

	View recommendGroup3;

	ImageView recommendGroupHead3;

	TextView recommendGroupName3;

	View recommendGroup4;

	ImageView recommendGroupHead4;

	TextView recommendGroupName4;

	View recommendGroup5;

	ImageView recommendGroupHead5;

	TextView recommendGroupName5;

	View recommendGroup6;

	ImageView recommendGroupHead6;

	TextView recommendGroupName6;
	
	/**
	 * True until the first completed show sends a fetch; after that only the refresh button
	 * fetches.
	 */
	boolean shouldRefresh = true;
}
