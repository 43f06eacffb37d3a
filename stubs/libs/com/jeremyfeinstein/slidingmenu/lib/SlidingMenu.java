// Stand-in for the SlidingMenu library's view, written from this app's calls: a menu behind the activity's content.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	private final FrameLayout content;
	private View menu;
	private boolean showing;

	public SlidingMenu(Context context) {
		super(context);
		content = new FrameLayout(context);
		addView(content);
	}

	/** set the menu side */
	public void a(int mode) {
	}

	/** set the touch mode over the content */
	public void b(int touchMode) {
	}

	/** set the shadow drawable */
	public void c(int resId) {
	}

	/** set the menu offset */
	public void d() {
	}

	/** set the shadow width */
	public void e() {
	}

	/** set the fade degree */
	public void a(float degree) {
	}

	/** attach to the activity: its content moves into this view */
	public void a(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		while (parent.getChildCount() > 0) {
			View child = parent.getChildAt(0);
			parent.removeViewAt(0);
			content.addView(child);
		}
		parent.addView(this);
	}

	/** set the menu view */
	public void a(View menu) {
		if (this.menu != null)
			removeView(this.menu);
		this.menu = menu;
		menu.setVisibility(showing ? VISIBLE : INVISIBLE);
		addView(menu, 0);
	}

	/** is the menu showing */
	public boolean c() {
		return showing;
	}

	/** show the content */
	public void b() {
		showing = false;
		content.setTranslationX(0);
		if (menu != null)
			menu.setVisibility(INVISIBLE);
	}

	/** toggle the menu */
	public void a() {
		if (c()) {
			b();
		} else {
			showing = true;
			if (menu != null)
				menu.setVisibility(VISIBLE);
			content.setTranslationX(getWidth() * 0.8f);
		}
	}
}
