/*
 * Full-screen image viewer. It reads a starting index (default 0) and a serialized image list from
 * the launching Intent, then passes them, with the ViewPager and the page-tab strip, to a
 * DynamicImagePagerAdapter that runs the paging.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dramefen.main.R;

import java.util.ArrayList;

public class ImageDetailActivity extends FragmentActivity {
	private ArrayList imageList;
	private int position;
	private LinearLayout pageTabLayout;
	private ViewPager viewPager;
	private DynamicImagePagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		Intent intent = getIntent();
		position = intent.getIntExtra("INDEX_KEY", 0);
		imageList = (ArrayList) intent.getSerializableExtra("IMAGE_LIST_KEY");
		
		viewPager = (ViewPager) findViewById(R.id.image_viewpager);
		pageTabLayout = (LinearLayout) findViewById(R.id.pagetab);
		
		pagerAdapter = new DynamicImagePagerAdapter(this,viewPager,pageTabLayout,imageList,position);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The destroyed flag is set on the adapter object itself, which the pager may still
		// reference after this field is cleared.
		pagerAdapter.destroyed = true;
		pagerAdapter = null;
		System.gc();
	}
}
