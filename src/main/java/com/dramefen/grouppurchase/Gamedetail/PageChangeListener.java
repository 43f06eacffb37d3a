/*
 * Keeps the indicator dots in step with the pager and hides its edge effects.
 * onPageScrollStateChanged reads the ViewPager's private mLeftEdge and mRightEdge fields by
 * reflection, and onPageScrolled then finishes both effects and shrinks them to zero size on every
 * scroll step.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.support.v4.view.ViewPager;

import com.dramefen.main.R;

import java.lang.reflect.Field;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	private final ViewPager pager;

	PageChangeListener(ImagePagerAdapter adapter, ViewPager pager) {
		super();
		this.adapter = adapter;
		this.pager = pager;
	}

	private android.support.v4.widget.EdgeEffectCompat leftEdge;
	private android.support.v4.widget.EdgeEffectCompat rightEdge;
	final ImagePagerAdapter adapter;

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// An edge is used once onPageScrollStateChanged(int) has found it; else it stays null and is
		// skipped.
		if (leftEdge != null) {
	    	leftEdge.finish();
	    	leftEdge.setSize(0, 0);
	    }
	    if (rightEdge != null) {
	    	rightEdge.finish();
	    	rightEdge.setSize(0, 0);
	    }
	}

	@Override
	public final void onPageSelected(int position) {
          // Example: with currentPosition 0, a swipe to page 2 turns dot 0 unselected, dot 2
          // selected and stores 2. Dot and page counts both come from the same URL list.
          if (adapter.currentPosition != position) {  
              adapter.dotContainer.getChildAt(adapter.currentPosition).setBackgroundResource(R.drawable.dot_unselected);  
              adapter.dotContainer.getChildAt(position).setBackgroundResource(R.drawable.dot_selected);  
              adapter.currentPosition = position;
          }
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		 // grab the pager's private edge effects by reflection
		 try {
	            // Each field is looked up only while still null, so reflection stops once both are
	            // found; any failure is swallowed and leaves that edge null.
	            if (leftEdge == null) {
	            	Field field = pager.getClass().getDeclaredField("mLeftEdge");
	                field.setAccessible(true);
	                leftEdge = (android.support.v4.widget.EdgeEffectCompat) field.get(pager);
	            }
	            if (rightEdge == null) {
	            	Field field = pager.getClass().getDeclaredField("mRightEdge");
	                field.setAccessible(true);
	                rightEdge = (android.support.v4.widget.EdgeEffectCompat) field.get(pager);
	            }
	        } catch (Exception e) {
        }
	}
}
