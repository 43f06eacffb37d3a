/*
 * Welcome pager: WelcomePagerAdapter builds the pages, and createPageOne and createPageThree
 * supply the first and last pages with their exit buttons. A row of dot indicators under the pager
 * is driven by WelcomePageChangeListener through the package-visible fields.
 */
package com.dramefen.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WelcomeActivity extends FragmentActivity {
	private Context context;

	ViewPager viewPager;
	LinearLayout pageTabs;
	int selectedPage;
	
	// Inflates the first welcome page and hooks up its jump button
	static View createPageOne(WelcomeActivity activity, LayoutInflater inflater) {
		// With a null parent, layout attributes on the page's root are ignored when it is
		// inflated.
		View page = inflater.inflate(R.layout.welcome_page_one, null);
		page.findViewById(R.id.jump_btn).setOnClickListener(new WelcomeCloseClickListener(activity));
		return page;
	}
	
	// Inflates the last welcome page and hooks up its experience button
	static View createPageThree(WelcomeActivity activity, LayoutInflater inflater) {
		View page = inflater.inflate(R.layout.welcome_page_three, null);
		page.findViewById(R.id.immediately_experience).setOnClickListener(new WelcomeDismissClickListener(activity));
		return page;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_welcome);
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		pageTabs = (LinearLayout)findViewById(R.id.pagetab);
		
		WelcomePagerAdapter adapter = new WelcomePagerAdapter(this);
		viewPager.setAdapter(adapter);
		
		// Two dots are created whatever the adapter's page count is, and the first one starts
		// selected.
		for(int i = 0; i < 2; i++) {
			ImageView spot = new ImageView(context);
			pageTabs.addView(spot);
			
			if (i != 0){
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Every dot after the first gets a 30-pixel left margin in raw pixels, not dp.
				params.leftMargin = 30;
				spot.setLayoutParams(params);
				spot.setBackgroundResource(R.drawable.welcome_dot_unselected);
			}else{
				spot.setBackgroundResource(R.drawable.welcome_dot_selected);
			}				
		}
		
		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}
	
	// The back key is ignored on the welcome pages
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// super.onKeyDown is bypassed only for the back key, and every other key gets the
			// default handling.
			ret = false;
		}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
		}		
		
		return ret;		
	}
}
