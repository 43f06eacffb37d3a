// Stand-in for the SlidingMenu library's SlidingMenu, written from this app's calls: a menu behind the activity's content.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout content;
	private View menu;
	private boolean showing;

	public SlidingMenu(Context context) {
		super(context);
		content = new FrameLayout(context);
		addView(content);
	}

	/**
	 * This and the touch-mode, shadow, offset and fade setters below are empty, while the library
	 * uses them to set the menu side, where a swipe can open it and how it is drawn.
	 */
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowDrawable(int resId) {
	}

	/** The app calls it with no dimension resource. */
	public void setBehindOffsetRes() {
	}

	/** The app calls it with no dimension resource. */
	public void setShadowWidthRes() {
	}

	public void setFadeDegree(float degree) {
	}

	/** The activity's content moves into this view. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		while (parent.getChildCount() > 0) {
			View child = parent.getChildAt(0);
			parent.removeViewAt(0);
			content.addView(child);
		}
		parent.addView(this);
	}

	public void setMenu(View menu) {
		if (this.menu != null)
			removeView(this.menu);
		this.menu = menu;
		menu.setVisibility(showing ? VISIBLE : INVISIBLE);
		addView(menu, 0);
	}

	public boolean isMenuShowing() {
		return showing;
	}

	public void showContent() {
		showing = false;
		content.setTranslationX(0);
		if (menu != null)
			menu.setVisibility(INVISIBLE);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showing = true;
			if (menu != null)
				menu.setVisibility(VISIBLE);
			content.setTranslationX(getWidth() * 0.8f);
		}
	}
}
