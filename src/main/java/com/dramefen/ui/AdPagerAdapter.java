/*
 * Pager adapter for a looping advert banner. setData sizes the view cache to the ad count plus two
 * and rebuilds one dot per ad. It then shows page 1, the first real ad, and starts the auto-scroll
 * handler once. Pages are inflated lazily in instantiateItem and kept in views, so destroyItem
 * only detaches them from the container. AdPageChangeListener reads views, dotLayout, currentIndex
 * and viewPager to move the dots and wrap around.
 */
package com.dramefen.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;
import com.dramefen.recommend.ArticleInfo;

import java.util.ArrayList;

public final class AdPagerAdapter extends PagerAdapter {
	private ArrayList adList;
	Context context;
	LinearLayout dotLayout;
	int currentIndex;
	View[] views;
	private boolean autoScrollStarted;
	ViewPager viewPager;
	private int dotMargin;

	public AdPagerAdapter(Context context, ViewPager viewPager,
			LinearLayout dotLayout) {
		super();
		this.context = context;
		this.viewPager = viewPager;
		this.dotLayout = dotLayout;
		dotMargin = 10;
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(new AdPageChangeListener(this));
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (views[position] == null) {
			View view = View.inflate(context, R.layout.adview_item, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageView);
			int pos = 0;
			// Maps a pager position to an ad: position 0 shows the last ad, positions above the ad
			// count show the first, and the rest show ad position − 1. With 3 ads, positions 0–4
			// show ads 2, 0, 1, 2, 0.
			if (position == 0) {
				pos = adList.size() - 1;
			} else if (position > adList.size()) {
				pos = 0;
			} else {
				pos = position - 1;
			}
			ArticleInfo ad = (ArticleInfo) adList.get(pos);
			ImageDisplayer.displayWithPlaceholder(imageView, ad.image,
					R.drawable.default_advert);
			view.setOnClickListener(new AdClickListener(this, ad));
			views[position] = view;
		}
		View view = views[position];
		container.addView(view);
		return view;
	}

	public final void setData(ArrayList<ArticleInfo> adList) {
		this.adList = adList;
		// Resetting the cache drops views built for an earlier list; the pager requires
		// notifyDataSetChanged whenever getCount changes.
		views = new View[adList.size() + 2];
		notifyDataSetChanged();
		dotLayout.removeAllViews();
		currentIndex = 0;
		for (int i = 0; i < adList.size(); i++) {
			ImageView dot = new ImageView(context);
			dotLayout.addView(dot);
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.dot_selected);
			} else {
				// -2 is wrap_content; every dot after the first sits dotMargin pixels from the one
				// before it.
				LinearLayout.LayoutParams firstLP = new LinearLayout.LayoutParams(
						-2, -2);
				firstLP.leftMargin = dotMargin;
				dot.setLayoutParams(firstLP);
				dot.setBackgroundResource(R.drawable.dot_unselected);
			}
		}
		this.viewPager.setCurrentItem(1, false);
		// The flag keeps repeated setData calls from starting a second handler that would also
		// advance the pager.
		if (!autoScrollStarted) {
			AutoScrollHandler handler = new AutoScrollHandler(viewPager);
			handler.sendEmptyMessageDelayed(0, 10000);
			autoScrollStarted = true;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views[position]);
	}

}
