/*
 * Pages through a game's images in a ViewPager and keeps a row of indicator dots in step. The
 * constructor sizes a view cache to the URL list, builds the dots, registers PageChangeListener
 * and attaches itself to the pager; pages are inflated lazily and each starts an ImageLoadTask.
 * PageChangeListener moves the selected dot using dotContainer and currentPosition.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.main.R;
import com.dramefen.ui.ScaleImageView;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
	
	/**
	 * One slot per URL; a slot stays null until its page is first instantiated.
	 */
	private View views[];
	LinearLayout dotContainer;
	/**
	 * Starts at 0, matching the dot the constructor marks selected.
	 */
	int currentPosition;
	boolean recycled;
	private ArrayList imageUrls;
	private Context context;
	
	@Override
	public final int getCount() {
		return this.views.length;
	}

  
	@Override  
	public final Object instantiateItem(ViewGroup container, int position) {  
		// A page is inflated and loaded only once; later calls reuse the cached view, so scrolling
		// back never downloads again.
		if (views[position] == null) {
			View imageItem = View.inflate(context, R.layout.image_detail_item, null);
			ScaleImageView imageView = (ScaleImageView) imageItem.findViewById(R.id.scaleImageView);
			new ImageLoadTask(this, imageView, (String) imageUrls.get(position)).execute("");
			views[position] = imageItem;
		}
		
		View view = views[position];  
		container.addView(view);  
		return view;  
	}  
	  
  
	@Override  
	public final boolean isViewFromObject(View view, Object object) {  
		return view == object;  
	}  
  
	@Override  
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the cached slot is kept for reuse.
		container.removeView(views[position]);
	}

	public ImagePagerAdapter(Context context, ViewPager pager, LinearLayout dotLayout, ArrayList imageUrls) {
		super();
		this.context = context;
		dotContainer = dotLayout;
		this.imageUrls = imageUrls;
		int count = this.imageUrls.size();
		views = new View[count];
		
		// one indicator dot per image, the first one selected
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(context); 
			dotContainer.addView(dot);
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.dot_selected);
			} else {
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        param.leftMargin = 10;
		        dot.setLayoutParams(param);
				dot.setBackgroundResource(R.drawable.dot_unselected);
			}
		}
		
		pager.setOnPageChangeListener(new PageChangeListener(this, pager));
		
		pager.setAdapter(this);
	}

}
