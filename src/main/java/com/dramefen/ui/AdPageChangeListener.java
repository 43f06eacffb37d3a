/*
 * Keeps the dot indicator of AdPagerAdapter in step with its looping pager. The adapter holds n
 * ads in n + 2 views: page 0 repeats the last ad and page n + 1 the first, so on real pages the
 * dot index is page − 1. When a page is selected, the dot at currentIndex is unselected, the
 * matching dot is selected, and currentIndex is updated. When scrolling stops on a wrapper page,
 * the pager jumps without animation to the real page it repeats.
 */
package com.dramefen.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dramefen.main.R;

final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
	final AdPagerAdapter adapter;

	AdPageChangeListener(AdPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int i) {
		// Example with 3 ads (5 views): page 0 selects dot 2 (length − 3), page 4 selects dot 0,
		// and page 2 selects dot 1.
		if (i == 0) {
			if (this.adapter.currentIndex != this.adapter.views.length - 3) {
				ImageView currentDot = (ImageView) this.adapter.dotLayout
						.getChildAt(this.adapter.currentIndex);
				currentDot.setBackgroundResource(R.drawable.dot_unselected);
				ImageView lastDot = (ImageView) this.adapter.dotLayout
						.getChildAt(this.adapter.views.length - 3);
				lastDot.setBackgroundResource(R.drawable.dot_selected);
				this.adapter.currentIndex = this.adapter.views.length - 3;
			}
		} else if (i == this.adapter.views.length - 1) {
			if (this.adapter.currentIndex != 0) {
				ImageView currentDot = (ImageView) this.adapter.dotLayout
						.getChildAt(this.adapter.currentIndex);
				currentDot.setBackgroundResource(R.drawable.dot_unselected);
				ImageView lastDot = (ImageView) this.adapter.dotLayout
						.getChildAt(0);
				lastDot.setBackgroundResource(R.drawable.dot_selected);
				this.adapter.currentIndex = 0;
			}
		} else {
			if (this.adapter.currentIndex != i - 1) {
				ImageView currentDot = (ImageView) this.adapter.dotLayout
						.getChildAt(this.adapter.currentIndex);
				currentDot.setBackgroundResource(R.drawable.dot_unselected);
				ImageView lastDot = (ImageView) this.adapter.dotLayout
						.getChildAt(i - 1);
				lastDot.setBackgroundResource(R.drawable.dot_selected);
				this.adapter.currentIndex = i - 1;
			}
		}

	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// Jumping waits for the idle state (0), after the swipe has settled. With 5 views, page 0
		// jumps to 3 and page 4 jumps to 1.
		if (state == 0) {
			int pos = this.adapter.viewPager.getCurrentItem();
			if (pos == 0) {
				this.adapter.viewPager.setCurrentItem(this.adapter.views.length - 2,
						false);
			} else if (pos == this.adapter.views.length - 1) {
				this.adapter.viewPager.setCurrentItem(1, false);
			}
		}
	}

}
