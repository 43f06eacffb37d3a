/*
 * Pages through a message's full-size images in a ViewPager and keeps a row of position dots in
 * step. The constructor builds one dot per URL with dot 0 selected, installs PageChangeListener,
 * sets itself as adapter and jumps to the start position. Pages are inflated lazily in
 * instantiateItem, each starting an UrlImageLoadTask once. PageChangeListener reads and writes
 * currentPosition and dotsContainer to move the highlighted dot.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.main.R;
import com.dramefen.ui.ScaleImageView;

import java.util.ArrayList;

/**
 * 动态图片ViewPager适配器
 *
 */
public final class DynamicImagePagerAdapter extends PagerAdapter {
	
	/**
	 * 当前位置
	 */
	int currentPosition;
	
	/**
	 * 是否销毁
	 */
	boolean destroyed;
	
	private Context context;
	
	/**
	 * 显示图片位置点容器
	 */
	LinearLayout dotsContainer;
	
	/**
	 * 图片URL集合
	 */
	private ArrayList imageUrls;
	
	/**
	 * 页面视图集合
	 */
	private View[] views;
	
	public DynamicImagePagerAdapter(final Context context, ViewPager pager,LinearLayout dotsContainer, 
			final ArrayList imageUrls,final int position){
		this.context = context;
		this.dotsContainer = dotsContainer;
		this.imageUrls = imageUrls;
		final int amount = imageUrls.size();
		
		// One slot per image, filled on first display and kept for reuse.
		views = new View[amount];
		// For 3 URLs this adds three dots: dot 0 selected with no margin, and dots 1 and 2
		// unselected with a 10 px left margin.
		for (int i=0; i<amount; ++i){
			ImageView dot = new ImageView(context);
			this.dotsContainer.addView(dot);
			
			//第一张图片选中状态
			if (i != 0){
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// 设置距离左边间距为10像素
				layoutParams.leftMargin = 10;
				dot.setLayoutParams(layoutParams);
				//未选中的点 
				dot.setBackgroundResource(R.drawable.dot_unselected); 
			} else {
				//选中的点
				dot.setBackgroundResource(R.drawable.dot_selected);
			}
		}
		
		//添加监听
		pager.setOnPageChangeListener(new PageChangeListener(this, pager));
		pager.setAdapter(this);
		pager.setCurrentItem(position, false);
	}

	/**
	 * 页数
	 */
	@Override
	public final int getCount() {
		return views.length;
	}

	/**
	 * 创建页面，首次创建时异步加载图片
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// A view is built and its image load started only on first display; later calls re-add the
		// cached view.
		if (views[position] == null) {
			View view = View.inflate(context, R.layout.image_detail_item, null);
			ScaleImageView imageView = (ScaleImageView) view.findViewById(R.id.scaleImageView);
			
			//设置动态显示图片
			new UrlImageLoadTask(this, imageView,(String)imageUrls.get(position)).execute("");
			
			views[position] = view;
		}

		View view = views[position];
        container.addView(view);
        return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 移除页面
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view from the pager; the array keeps it, so the image is not reloaded
		// when the page returns.
		container.removeView(views[position]);
	}
}
