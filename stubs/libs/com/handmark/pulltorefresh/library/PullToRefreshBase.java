// Stand-in for the pull-to-refresh library's base view, written from this app's calls: a header above the refreshable view.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dramefen.main.R;
import com.handmark.pulltorefresh.library.a.a_2;

public abstract class PullToRefreshBase extends FrameLayout {

	/** the refreshable view */
	protected View a;
	private final a_2 header;
	private c listener;
	private f state = f.RESET;
	private boolean scrollingWhileRefreshing;
	private boolean headerVisibilityChanges = true;
	private final int touchSlop;
	private float downX;
	private float downY;
	private ValueAnimator scroller;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		a = a(context, attrs);
		addView(a, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		header = a(context);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		a(typedArray);
		typedArray.recycle();
	}

	/** create the header layout */
	protected abstract a_2 a(Context context);

	/** ready for pull */
	protected abstract boolean a();

	/** create the refreshable view */
	protected abstract View a(Context context, AttributeSet attrs);

	protected void a(TypedArray typedArray) {
		scrollingWhileRefreshing = typedArray.getBoolean(13, false);
	}

	/** on refreshing */
	protected void a(boolean doScroll) {
		header.c();
		if (doScroll)
			smoothScrollTo(-j());
	}

	/** on reset */
	protected void b() {
		state = f.RESET;
		header.e();
		headerVisibilityChanges = true;
		k();
	}

	/** getRefreshableView */
	@SuppressWarnings("unchecked")
	public final <T extends View> T c() {
		return (T) a;
	}

	/** setOnRefreshListener */
	public final void a(c listener) {
		this.listener = listener;
	}

	/** onRefreshComplete */
	public final void f() {
		if (state == f.REFRESHING || state == f.MANUAL_REFRESHING)
			b();
	}

	/** show the view while refreshing */
	protected final boolean d() {
		return true;
	}

	protected final f e() {
		return state;
	}

	/** enable scrolling while refreshing */
	protected final void g() {
		scrollingWhileRefreshing = true;
	}

	/** disable the header's visibility changes */
	protected final void h() {
		headerVisibilityChanges = false;
	}

	protected final a_2 i() {
		return header;
	}

	/** header size */
	protected final int j() {
		return header.getHeight();
	}

	/** set the header scroll */
	protected final void a(int value) {
		if (headerVisibilityChanges)
			header.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
		scrollTo(0, value);
	}

	/** smooth scroll to 0 */
	protected final void k() {
		smoothScrollTo(0);
	}

	private void smoothScrollTo(int value) {
		if (scroller != null)
			scroller.cancel();
		scroller = ValueAnimator.ofInt(getScrollY(), value);
		scroller.setDuration(200);
		scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				a((Integer) animation.getAnimatedValue());
			}
		});
		scroller.start();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		header.layout(0, -header.getMeasuredHeight(), right - left, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (state == f.REFRESHING || state == f.MANUAL_REFRESHING)
			return !scrollingWhileRefreshing;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			return dy > touchSlop && dy > Math.abs(ev.getX() - downX) && a();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (state == f.REFRESHING || state == f.MANUAL_REFRESHING)
			return !scrollingWhileRefreshing;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return a();
		case MotionEvent.ACTION_MOVE:
			int pull = (int) Math.max(0, (ev.getY() - downY) / 2);
			a(-pull);
			f pulled = pull >= j() ? f.RELEASE_TO_REFRESH : f.PULL_TO_REFRESH;
			if (pulled != state) {
				state = pulled;
				if (state == f.RELEASE_TO_REFRESH)
					header.d();
				else
					header.b();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == f.RELEASE_TO_REFRESH) {
				state = f.REFRESHING;
				a(true);
				if (listener != null)
					listener.a();
			} else if (state != f.RESET) {
				b();
			}
			return true;
		}
		return false;
	}
}
