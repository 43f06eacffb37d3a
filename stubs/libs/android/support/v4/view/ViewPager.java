// Stand-in for the support library's ViewPager and its OnPageChangeListener, written from this app's
// calls: shows one page at a time.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	private PagerAdapter adapter;
	private OnPageChangeListener listener;
	private int item;
	private int shownItem = -1;
	private Object shownObject;
	private float downX;
	private float downY;
	private final int touchSlop;
	private final EdgeEffectCompat mLeftEdge;
	private final EdgeEffectCompat mRightEdge;
	private final Runnable settled = new Runnable() {
		public void run() {
			if (listener != null)
				listener.onPageScrollStateChanged(0);
		}
	};

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mLeftEdge = new EdgeEffectCompat(context);
		mRightEdge = new EdgeEffectCompat(context);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		adapter.pager = this;
		item = 0;
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return item;
	}

	/** Scrolls smoothly. */
	public void setCurrentItem(int item) {
		setCurrentItem(item, true);
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		if (adapter == null)
			return;
		// Unlike the support library, a smooth request switches pages at once with no animation.
		// Only the idle state change is posted, with no dragging or settling states reported.
		int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (target != this.item) {
			if (shownItem >= 0)
				adapter.destroyItem(this, shownItem, shownObject);
			this.item = target;
			populate();
			if (listener != null) {
				listener.onPageSelected(target);
				listener.onPageScrolled(target, 0, 0);
			}
		}
		if (smoothScroll)
			post(settled);
	}

	// Shows the adapter's page for the current item; a page left from older data is dropped.
	final void populate() {
		removeAllViews();
		shownItem = -1;
		shownObject = null;
		int count = adapter.getCount();
		if (count == 0)
			return;
		item = Math.max(0, Math.min(item, count - 1));
		shownObject = adapter.instantiateItem(this, item);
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
				listener.onPageScrolled(item, 0, (int) (downX - ev.getX()));
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			// Any horizontal move past the touch slop turns exactly one page. The support library
			// also weighs fling velocity and distance.
			setCurrentItem(Math.abs(dx) > touchSlop ? (dx < 0 ? item + 1 : item - 1) : item, true);
			break;
		}
		return true;
	}

	public interface OnPageChangeListener {

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		/** 0 = idle */
		void onPageScrollStateChanged(int state);
	}
}
