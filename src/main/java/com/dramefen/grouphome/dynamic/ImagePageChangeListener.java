/*
 * Keeps the pager's dot row in step with the shown page, moving the selected dot and recording the
 * new position on the adapter.
 */
package com.dramefen.grouphome.dynamic;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dramefen.main.R;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener
{
	final ImagePagerAdapter adapter;

	ImagePageChangeListener(ImagePagerAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public final void onPageSelected(int position)
	{
		// Needs one dot per page in page order, as the adapter's constructor builds them; going
		// from page 0 to page 2 unmarks dot 0, marks dot 2 and stores 2.
		if (this.adapter.currentPosition != position)
		{
			ImageView oldDot = (ImageView) this.adapter.dotContainer.getChildAt(this.adapter.currentPosition);
			oldDot.setBackgroundResource(R.drawable.dot_unselected);

			ImageView newDot = (ImageView) this.adapter.dotContainer.getChildAt(position);
			newDot.setBackgroundResource(R.drawable.dot_selected);

			this.adapter.currentPosition = position;
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}
}
