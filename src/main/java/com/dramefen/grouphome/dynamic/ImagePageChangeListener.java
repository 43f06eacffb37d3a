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
	public final void onPageSelected(int arg0)
	{
		// Moves the selection from the dot at currentPosition to the dot for the new page and
		// ignores the current index. Page and dot indexes match one to one.
		if (this.adapter.currentPosition != arg0)
		{
			ImageView oldDot = (ImageView) this.adapter.dotContainer.getChildAt(this.adapter.currentPosition);
			oldDot.setBackgroundResource(R.drawable.dot_unselected);

			ImageView newDot = (ImageView) this.adapter.dotContainer.getChildAt(arg0);
			newDot.setBackgroundResource(R.drawable.dot_selected);

			this.adapter.currentPosition = arg0;
		}
	}

	@Override
	public final void onPageScrollStateChanged(int arg0)
	{
	}
}
