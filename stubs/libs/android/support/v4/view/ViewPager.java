// Stand-in for the support library's ViewPager, written from this app's calls: shows one page at a time.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.widget.e;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	private af adapter;
	private bf listener;
	private int item;
	private int shownItem = -1;
	private float downX;
	private float downY;
	private final int touchSlop;
	private final e mLeftEdge;
	private final e mRightEdge;
	private final Runnable settled = new Runnable() {
		public void run() {
			if (listener != null)
				listener.b(0);
		}
	};

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mLeftEdge = new e(context);
		mRightEdge = new e(context);
	}

	/** setAdapter */
	public void a(af adapter) {
		this.adapter = adapter;
		adapter.pager = this;
		item = 0;
		populate();
	}

	/** setOnPageChangeListener */
	public void a(bf listener) {
		this.listener = listener;
	}

	/** getCurrentItem */
	public int a() {
		return item;
	}

	/** setCurrentItem, smoothly */
	public void a(int item) {
		a(item, true);
	}

	/** setCurrentItem */
	public void a(int item, boolean smoothScroll) {
		if (adapter == null)
			return;
		int target = Math.max(0, Math.min(item, adapter.a() - 1));
		if (target != this.item) {
			if (shownItem >= 0)
				adapter.b(this, shownItem);
			this.item = target;
			populate();
			if (listener != null) {
				listener.a(target);
				listener.a();
			}
		}
		if (smoothScroll)
			post(settled);
	}

	// Shows the adapter's page for the current item; a page left from older data is dropped.
	final void populate() {
		removeAllViews();
		shownItem = -1;
		int count = adapter.a();
		if (count == 0)
			return;
		item = Math.max(0, Math.min(item, count - 1));
		adapter.a(this, item);
		shownItem = item;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dx = Math.abs(ev.getX() - downX);
			return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (listener != null)
				listener.a();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			a(Math.abs(dx) > touchSlop ? (dx < 0 ? item + 1 : item - 1) : item, true);
			break;
		}
		return true;
	}
}
