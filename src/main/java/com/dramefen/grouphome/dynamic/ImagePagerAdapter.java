/*
 * Pages through a list of image URIs full screen with a row of dots. The constructor builds one
 * dot per image, hooks the page listener that moves the selected dot, attaches itself to the pager
 * and jumps to the starting page. Page views are created on first display, start their own image
 * load, and are cached so later visits reuse them.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.main.R;
import com.dramefen.ui.ScaleImageView;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter
{
	Context context;
	private ArrayList imageUris;
	LinearLayout dotContainer;
	private View[] pageViews;
	/**
	 * Index of the dot drawn as selected; the page listener reads and updates it.
	 */
	int currentPosition;
	boolean destroyed;

	public ImagePagerAdapter(Context context, ViewPager pager, LinearLayout dotContainer, ArrayList imageUris, int initialPosition)
	{
		this.context = context;
		this.dotContainer = dotContainer;
		this.imageUris = imageUris;

		int count = imageUris.size();
		pageViews = new View[count];

		for (int i = 0; i < count; i++)
		{
			ImageView dotView = new ImageView(context);
			this.dotContainer.addView(dotView);

			// The first dot starts selected; the others get a 10-pixel left gap.
			if (i != 0)
			{
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				llp.leftMargin = 10;
				dotView.setLayoutParams(llp);
				dotView.setBackgroundResource(R.drawable.dot_unselected);
			}
			else
			{
				dotView.setBackgroundResource(R.drawable.dot_selected);
			}
		}

		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		pager.setAdapter(this);
		// Set after the adapter is attached; passing false jumps there without scrolling through
		// the pages in between.
		pager.setCurrentItem(initialPosition, false);
	}

	public final int getCount()
	{
		return pageViews.length;
	}

	public final Object instantiateItem(ViewGroup container, int position)
	{
		if (pageViews[position] == null)
		{
			View view = View.inflate(context, R.layout.image_detail_item, null);
			ScaleImageView imageview = (ScaleImageView) view.findViewById(R.id.scaleImageView);
			new UriImageLoadTask(this, imageview, (Uri) imageUris.get(position)).execute("");

			view.setOnClickListener(new ImageFinishClickListener(this));
			pageViews[position] = view;
		}

		View view = pageViews[position];
		container.addView(view);
		return view;
	}

	/**
	 * Only detaches the view; it stays in pageViews, so returning to the page adds it back without
	 * loading the image again.
	 */
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(pageViews[position]);
	}

	public final boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}
}
