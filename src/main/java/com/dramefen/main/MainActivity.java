/*
 * Host screen with three tabs. onCreate clears any fragments the system restored, shows a waiting
 * layout and starts SplashLoadTask; initViews builds the real layout, side menu and tabs, and runs
 * again when request code 1 returns. selectTab adds each tab's fragment once by tag and afterwards
 * only hides and shows it. First-launch guides are overlays that consume the next touch, and the
 * back key needs a second press within 2 seconds to exit.
 */
package com.dramefen.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dramefen.dynamic.DynamicFragment;
import com.dramefen.grouppurchase.main.GroupPurchaseFragment;
import com.dramefen.mainmenu.set.UpdateDialog;
import com.dramefen.mainmenu.set.UpdateInfo;
import com.dramefen.net.HttpHelper;
import com.dramefen.recommend.RecommendFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;
import java.util.Timer;

public class MainActivity extends FragmentActivity implements View.OnClickListener{

	Context context;
	private View selectedTab;
	private Fragment currentFragment;
	/**
	 * Static, and replaced by a new menu every time initViews runs.
	 */
	public static SlidingMenu slidingMenu = null;
	
	/**
	 * Static, so it outlives this activity instance, and this class only ever sets it to true.
	 */
	static Boolean backPressedOnce = false;
	
	private View dynamicTab;
	private View recommendTab;
	private View groupPurchaseTab;
	private View recommendGuide;
	private View dynamicGuide;
	private MainMenuHolder slidingMenuHelper;
	/**
	 * When non-null at initViews time, an update dialog is shown before the main layout is built.
	 */
	UpdateInfo pendingUpdate;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		FragmentManager fm = getSupportFragmentManager();
		// Restored fragments are removed so the tabs start empty and selectTab creates them
		// afresh.
		List<Fragment> fragments = fm.getFragments();
		if (fragments != null) {
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment fragment : fragments) {
				ft.remove(fragment);
			}
			ft.commit();
		}
		
		setContentView(R.layout.layout_main_waiting);
		SplashLoadTask splashTask = new SplashLoadTask(this);
		splashTask.execute(0);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		switch(requestCode){
		// Request code 1 rebuilds the whole main view; other codes are only passed on to super.
		case 1:
			initViews();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Replaces the content view, so every view field is looked up again and the sliding menu and
	 * its holder are rebuilt on each call. It ends by selecting the recommend tab and submitting a
	 * DayVisitTask.
	 */
	final void initViews() {
		if (pendingUpdate != null) {
			UpdateDialog updateDialog = new UpdateDialog(this, pendingUpdate, true);
			updateDialog.show();
		}
		
		// Profile events are re-dispatched only for a logged-in user, that is, one with a non-zero
		// id.
		if (UserManager.userId != 0){
			UserManager.refreshAll();
		}
		
		setContentView(R.layout.layout_main);
		
		dynamicTab = findViewById(R.id.dynamic);
		recommendTab = findViewById(R.id.recommend);
		groupPurchaseTab = findViewById(R.id.grouppurchase);
		recommendGuide = findViewById(R.id.recommend_guid);
		dynamicGuide = findViewById(R.id.dynamic_guid);
		
		dynamicTab.setOnClickListener(this);
		recommendTab.setOnClickListener(this);
		groupPurchaseTab.setOnClickListener(this);
		
		slidingMenuHelper = new MainMenuHolder(this);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		// Swiping on the content does not open the menu, and onKeyDown toggles it on the menu key.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.setShadowWidthRes();
		slidingMenu.setShadowDrawable(R.drawable.slidingshadow);
		slidingMenu.setBehindOffsetRes();
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(slidingMenuHelper.getView());
		
		selectTab(R.id.recommend);
		HttpHelper.submitTask(new DayVisitTask(this));
	}
	
	// Select the target fragment and display it.
	private void selectTab(int tabId) {		
		if (selectedTab != null)
			selectedTab.setSelected(false);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
		// An unknown id leaves tag and targetFragment null, so nothing is added or shown, the
		// current fragment is still hidden and currentFragment becomes null.
		String tag = null;		
		Fragment targetFragment = null;
		
		switch(tabId){
		case R.id.dynamic:
			tag = "DynamicFragment";
			// Each fragment is created once and found again by its tag, so its state survives tab
			// switches.
			targetFragment = fm.findFragmentByTag(tag);
			if(targetFragment==null){
				targetFragment = new DynamicFragment();
				ft.add(R.id.container, targetFragment, tag);
			}			
			dynamicTab.setSelected(true);
			selectedTab = dynamicTab;
			// Show the first-launch guide once
			if (GroupPurchaseApplication.firstLaunch && !DynamicFragment.guideShown){
				if (recommendGuide != null){
					dynamicGuide.setVisibility(View.VISIBLE);
				}
				// guideShown is static on the fragment class, so each guide appears at most once
				// per process, and guideShowing makes dispatchTouchEvent consume the next touch.
				DynamicFragment.guideShown = true;
				DynamicFragment.guideShowing = true;
			}
			break;
		case R.id.recommend:
			tag = "RecommendFragment";
			targetFragment = fm.findFragmentByTag(tag);
			if(targetFragment==null){
				targetFragment = new RecommendFragment();
				ft.add(R.id.container, targetFragment, tag);
			}
			recommendTab.setSelected(true);
			selectedTab = recommendTab;
			// Show the first-launch guide once
			if (GroupPurchaseApplication.firstLaunch && !RecommendFragment.guideShown){
				if (recommendGuide != null)
				{
					recommendGuide.setVisibility(View.VISIBLE);
				}
				RecommendFragment.guideShown = true;
				RecommendFragment.guideShowing = true;
			}
			break;
		case R.id.grouppurchase:
			tag = "GroupPurchaseFragment";
			targetFragment = fm.findFragmentByTag(tag);
			if(targetFragment==null){
				targetFragment = new GroupPurchaseFragment();
				ft.add(R.id.container, targetFragment, tag);
			}
			groupPurchaseTab.setSelected(true);
			selectedTab = groupPurchaseTab;
			break;
		}
		
		// Only the previous fragment needs hiding, because every earlier switch already hid the
		// fragment it left.
		if(currentFragment != null && !currentFragment.equals(targetFragment) && !currentFragment.isHidden()){
			ft.hide(currentFragment);
		}
		
		if(targetFragment != null) {		
			ft.show(targetFragment);
		}		
		// Allowing state loss lets a tab switch commit even after onSaveInstanceState, but the
		// switch is lost if that saved state is restored.
		ft.commitAllowingStateLoss();
		currentFragment = targetFragment;
	}
	
	@Override
	public void onClick(View v) {
		selectTab(v.getId());
	}

	/*
	 * While a guide is shown, a touch only hides the guide and is not dispatched
	 */	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		// The recommend guide is checked first, so when both flags are set two touches are needed
		// before touches reach the views again.
		boolean handled = false;
		
		if (RecommendFragment.guideShowing){
			if (recommendGuide != null){
				recommendGuide.setVisibility(View.GONE);			
			}
			RecommendFragment.guideShowing = false;
		} else if (DynamicFragment.guideShowing){
			if (recommendGuide != null){
				dynamicGuide.setVisibility(View.GONE);			
			}
			DynamicFragment.guideShowing = false;
		}else
		{
			handled = super.dispatchTouchEvent(ev); 
		}

		
		return handled;
	}
	
	@Override
	protected void onDestroy(){
		// Null when the activity is destroyed before initViews has run.
		if (slidingMenuHelper != null)
			slidingMenuHelper.unregisterListener();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:{
			if(slidingMenu != null){
				if(slidingMenu.isMenuShowing())
				{
					slidingMenu.showContent();
				}else{
					slidingMenu.toggle();
				}
			}
		}
			break;
		case KeyEvent.KEYCODE_BACK:
			
			// Back first closes an open menu and only counts toward exiting when the menu is
			// closed.
			if ((slidingMenu != null)&&(slidingMenu.isMenuShowing()))
			{
				slidingMenu.showContent();
			}
			else
			{
				// Example: a first press at t=0 sets the flag and schedules a 2000 ms timer, and a
				// second press while the flag is still set calls finish and then System.exit(0),
				// which ends the whole process.
				if (!backPressedOnce) {
					backPressedOnce = true;
					Toast.makeText(this, R.string.click_exit_tip, Toast.LENGTH_SHORT).show();
			        new Timer().schedule(new BackPressResetTask(this), 2000);
				} else {
					finish();
					System.exit(0);
				}
			}
			break;
		}
		// super.onKeyDown is never called here, and false is returned for every key.
		return false;
	}
}
