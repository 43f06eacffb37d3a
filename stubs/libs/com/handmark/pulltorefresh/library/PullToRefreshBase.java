// Stand-in for the pull-to-refresh library's PullToRefreshBase, with its OnRefreshListener and State,
// written from this app's calls: a header above the refreshable view.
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
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase extends FrameLayout {

	/** The refreshable view; the subclasses here read it. */
	protected View mRefreshableView;
	private final LoadingLayout header;
	private OnRefreshListener listener;
	private State state = State.RESET;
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
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		header = createLoadingLayout(context);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		handleStyledAttributes(typedArray);
		typedArray.recycle();
	}

	protected abstract LoadingLayout createLoadingLayout(Context context);

	protected abstract boolean isReadyForPullStart();

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	protected void handleStyledAttributes(TypedArray typedArray) {
		scrollingWhileRefreshing = typedArray.getBoolean(13, false);
	}

	protected void onRefreshing(boolean doScroll) {
		header.refreshing();
		if (doScroll)
			smoothScrollTo(-getHeaderSize());
	}

	protected void onReset() {
		state = State.RESET;
		header.reset();
		headerVisibilityChanges = true;
		smoothScrollTo(0);
	}

	@SuppressWarnings("unchecked")
	public final <T extends View> T getRefreshableView() {
		return (T) mRefreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public final void onRefreshComplete() {
		if (state == State.REFRESHING || state == State.MANUAL_REFRESHING)
			onReset();
	}

	public final boolean getShowViewWhileRefreshing() {
		// Fixed at true, while the library makes this a setting that defaults to true.
		return true;
	}

	public final State getState() {
		return state;
	}

	public void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
		scrollingWhileRefreshing = allowScrollingWhileRefreshing;
	}

	protected void disableLoadingLayoutVisibilityChanges() {
		headerVisibilityChanges = false;
	}

	protected final LoadingLayout getHeaderLayout() {
		return header;
	}

	protected final int getHeaderSize() {
		return header.getHeight();
	}

	protected final void setHeaderScroll(int value) {
		if (headerVisibilityChanges)
			header.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
		scrollTo(0, value);
	}

	protected final void smoothScrollTo(int value) {
		if (scroller != null)
			scroller.cancel();
		scroller = ValueAnimator.ofInt(getScrollY(), value);
		scroller.setDuration(200);
		scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				setHeaderScroll((Integer) animation.getAnimatedValue());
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
		if (state == State.REFRESHING || state == State.MANUAL_REFRESHING)
			return !scrollingWhileRefreshing;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			// Only a downward pull from the start is recognized. The library's pull-from-end and
			// both-ends modes are not offered here.
			return dy > touchSlop && dy > Math.abs(ev.getX() - downX) && isReadyForPullStart();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (state == State.REFRESHING || state == State.MANUAL_REFRESHING)
			return !scrollingWhileRefreshing;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return isReadyForPullStart();
		case MotionEvent.ACTION_MOVE:
			int pull = (int) Math.max(0, (ev.getY() - downY) / 2);
			setHeaderScroll(-pull);
			State pulled = pull >= getHeaderSize() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
			if (pulled != state) {
				state = pulled;
				if (state == State.RELEASE_TO_REFRESH)
					header.releaseToRefresh();
				else
					header.pullToRefresh();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == State.RELEASE_TO_REFRESH) {
				state = State.REFRESHING;
				onRefreshing(true);
				if (listener != null)
					listener.onRefresh();
			} else if (state != State.RESET) {
				onReset();
			}
			return true;
		}
		return false;
	}

	public static interface OnRefreshListener {
		void onRefresh();
	}

	public static enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
	}
}
