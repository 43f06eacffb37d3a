/*
 * Runs a group's home screen. onCreate reads the group id and the start type from the intent,
 * wires the buttons, registers a data-change listener and starts loadData, which submits a
 * GroupHomeCallback task behind a loading view. switchFragment swaps tab fragments inside
 * R.id.container: each is found by tag or created once from the shared header and page data, and
 * currentFragment records which one is visible. A guide overlay, when flagged as showing, swallows
 * the next touch. The edit dialog is created lazily and rebound to the current group each time.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dramefen.grouphome.dynamic.DynamicFragment;
import com.dramefen.grouphome.grouppurchase.GroupFragment;
import com.dramefen.grouphome.summary.GroupSummaryFragment;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.PageData;

import java.util.ArrayList;

public class GroupHomeActivity extends FragmentActivity {

	/**
	 * The activity itself, used to build the edit dialog.
	 */
	Context context;
	
	private View backView;
	View classifyView,guideView;
	private View titleBackView,titleClassifyView;
	ArrayList summaryList;
	/**
	 * Shared by every tab fragment; switchFragment changes its tab selection.
	 */
	GroupHomeHeader header;

	LoadingView loadingHelper;
	GroupInfo groupInfo;
	/**
	 * Handed to the dynamic and purchase fragments only when they are first created.
	 */
	PageData dynamicData,purchaseData;
	/**
	 * circleId defaults to 0 and showType to 1 when the intent lacks them.
	 */
	int circleId,showType;
	/**
	 * The fragment shown last; it is hidden when another one is shown, and it is null before the
	 * first switch.
	 */
	Fragment currentFragment;
	/**
	 * Static, so the flags are shared by every instance of this activity and outlive it.
	 */
	public static boolean guideShowing,guideShown;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the guide is flagged as showing, the whole touch is consumed: the guide is hidden
		// and false is returned without dispatching, so nothing underneath reacts.
		if(guideShowing){
			guideView.setVisibility(View.GONE);
			guideShowing = false;
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	GroupEditDialog groupEditDialog;
	
	/**
	 * The refresh callback is attached once at creation; each call rebinds to the current
	 * groupInfo, and bindGroup shows the dialog.
	 */
	void showEditDialog() {
		if(groupEditDialog == null){
			groupEditDialog = new GroupEditDialog(context);
			groupEditDialog.setCallback(new GroupHomeRefreshAction(this));
		}
		groupEditDialog.bindGroup(groupInfo);
	}
	
	// Shows the fragment for the given type and hides the one shown before
	void switchFragment(int type, boolean selectTab) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = null;
		// Types 1 and 4 share the summary tag and so the same fragment instance. Type 1 always
		// clears the header's bottom selection, while type 4 selects the refinement tab only when
		// selectTab is set. An unknown type leaves fragment null.
		switch (type) {
		case 1:
			// Looking up the tag first reuses a fragment added earlier instead of adding a
			// duplicate to the container.
			fragment = fragmentManager.findFragmentByTag("GroupHomeSummaryFragment");
			if(fragment == null){
				fragment = new GroupSummaryFragment(header, summaryList);
				transaction.add(R.id.container, fragment, "GroupHomeSummaryFragment");
			}
			header.clearBottomSelection();
			break;
		case 2:
			fragment = fragmentManager.findFragmentByTag("GroupHomeDynamicFragment");
			if(fragment == null){
				fragment = new DynamicFragment(header, dynamicData);
				transaction.add(R.id.container, fragment, "GroupHomeDynamicFragment");
			}
			if(selectTab){
				header.selectDynamicTab();
			}
			break;
		case 3:
			fragment = fragmentManager.findFragmentByTag("GroupHomePurchaseFragment");
			if(fragment == null){
				fragment = new GroupFragment(header, purchaseData);
				transaction.add(R.id.container, fragment, "GroupHomePurchaseFragment");
			}
			if(selectTab){
				header.selectGroupPurchaseTab();
			}
			break;
		case 4:
			fragment = fragmentManager.findFragmentByTag("GroupHomeSummaryFragment");
			if(fragment == null){
				fragment = new GroupSummaryFragment(header, summaryList);
				transaction.add(R.id.container, fragment, "GroupHomeSummaryFragment");
			}
			if(selectTab){
				header.selectRefinementTab();
			}
			break;
		default:
			break;
		}
		// Hides only a different fragment that is still visible. Switching from 1 to 4 finds the
		// same instance, so it is only shown. With an unknown type, fragment is null, so the
		// current one is hidden, nothing is shown, and currentFragment becomes null.
		if(currentFragment != null && !currentFragment.equals(fragment) && !currentFragment.isHidden()){
			transaction.hide(currentFragment);
		}
		if(fragment != null){
			transaction.show(fragment);
		}
		// commit only schedules the transaction, but currentFragment is updated at once so the
		// next switch compares against it.
		transaction.commit();
		currentFragment = fragment;
	}
	
	final void loadData(){
		// The loading view is shown before the task is submitted, so it covers the screen until
		// the callback handles the result.
		loadingHelper.showLoading();
		HttpHelper.submitTask(new GroupHomeCallback(this));
	}
	
	/**
	 * Only makes the overlay visible; guideShowing has to be set separately for dispatchTouchEvent
	 * to dismiss it.
	 */
	void showGuide() {
		guideView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the dispatcher stops calling a
	 * destroyed activity.
	 */
	private DataChangeListener statusListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so it is ready before any later step.
		context=this;
		// The tab fragments get the loaded group only through their constructors, and loadData()
		// below loads it again and adds them anew, so no fragment is restored from a saved state.
		super.onCreate(null);
		setContentView(R.layout.activity_grouphome);
		circleId=getIntent().getIntExtra("CIRCLEID_KEY",0);
		showType=getIntent().getIntExtra("SHOWTYPE_KEY",1);
		backView=findViewById(R.id.back);
		classifyView=findViewById(R.id.classify);
		titleBackView=findViewById(R.id.title_back);
		titleClassifyView=findViewById(R.id.title_classify);
		guideView=findViewById(R.id.guid_grouphome);
		loadingHelper=new LoadingView((RelativeLayout)findViewById(R.id.load_layout));
		backView.setOnClickListener(new GroupHomeCloseListener(this));
		classifyView.setOnClickListener(new ClassifyClickListener(this));
		titleBackView.setOnClickListener(new GroupHomeExitListener(this));
		titleClassifyView.setOnClickListener(new TitleClassifyClickListener(this));
		loadingHelper.setRetryListener(new GroupHomeRefreshListener(this));
		
		statusListener = new GroupHomeDataChangeListener(this);
		DataChangeDispatcher.register(statusListener);
		// The classify button starts hidden.
		classifyView.setVisibility(View.GONE);
		loadData();
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before registration.
		if(statusListener != null) DataChangeDispatcher.unregister(statusListener);
		super.onDestroy();
	}

}
