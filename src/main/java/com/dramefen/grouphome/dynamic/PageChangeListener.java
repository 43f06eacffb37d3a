/*
 * Listens to the image ViewPager. It moves the selected dot in the adapter's dotsContainer when
 * the page changes and suppresses the pager's left and right edge glow. The two edge effects are
 * pulled from private ViewPager fields by reflection the first time the scroll state changes. From
 * then on, every scroll callback finishes them and shrinks them to zero size.
 */
package com.dramefen.grouphome.dynamic;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dramefen.main.R;

import java.lang.reflect.Field;

/**
 * viewpage页面变化
 *
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	/**
	 * 最左边滑动的效果
	 */
	private android.support.v4.widget.EdgeEffectCompat leftEdgeEffect;
	
	/**
	 * 最右边滑动的效果
	 */
	private android.support.v4.widget.EdgeEffectCompat rightEdgeEffect;

	final DynamicImagePagerAdapter pagerAdapter;

	private final ViewPager pager;
	
	PageChangeListener(DynamicImagePagerAdapter pagerAdapter, ViewPager pager){
		this.pagerAdapter = pagerAdapter;
		this.pager = pager;
	}


	/**
	 * 重置两侧边缘效果
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Both fields stay null until onPageScrollStateChanged() has read them, so nothing happens before then.
		if (leftEdgeEffect != null) {
            // Finishing the effect and setting its size to 0 by 0 leaves it nothing to draw while
            // the pager scrolls past either end.
            leftEdgeEffect.finish();
            leftEdgeEffect.setSize(0, 0);
        }
        if (rightEdgeEffect != null) {
            rightEdgeEffect.finish();
            rightEdgeEffect.setSize(0, 0);
        }
	}

	/**
	 * 页面选中时切换位置点
	 */
	@Override
	public final void onPageSelected(int position) {
		// Skips a reselection of the current page, which would otherwise unselect and reselect the
		// same dot.
		if (pagerAdapter.currentPosition != position){
			//设置前一个点
			ImageView dot = (ImageView)pagerAdapter.dotsContainer.getChildAt(pagerAdapter.currentPosition);
			dot.setBackgroundResource(R.drawable.dot_unselected);
			
			//设置当前点
			dot = (ImageView)pagerAdapter.dotsContainer.getChildAt(position);
			dot.setBackgroundResource(R.drawable.dot_selected);
			pagerAdapter.currentPosition = position;
		}
	}

	/**
	 * 通过反射取得ViewPager的两侧边缘效果
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
		// Each private field is read only once. Failures are ignored and leave the field null,
		// which onPageScrolled() then skips.
		try {
			if (leftEdgeEffect == null) {
				// getDeclaredField finds only fields declared on the pager's own runtime class, so
				// a ViewPager subclass throws here and the effects stay null.
				Field field = pager.getClass().getDeclaredField("mLeftEdge");
				field.setAccessible(true);
				leftEdgeEffect = (android.support.v4.widget.EdgeEffectCompat)field.get(pager);
			}
			if (rightEdgeEffect == null) {
				Field field = pager.getClass().getDeclaredField("mRightEdge");
				field.setAccessible(true);
				rightEdgeEffect = (android.support.v4.widget.EdgeEffectCompat)field.get(pager);
			}
		} catch (Exception e) {
		}
	}
}
