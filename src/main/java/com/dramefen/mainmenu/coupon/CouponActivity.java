/*
 * Shows the user's coupon list with a drop-down filter. onCreate wires the views, the paged
 * CouponListAdapter and its loading view, then applies the "all" filter, which sets the adapter's
 * request fields and reloads. The drop-down is built lazily into popupWindow and calls back into
 * selectFilter.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.LoadingView;

public class CouponActivity extends FragmentActivity {
	
	private Context context;
	private View backButton;
	/**
	 * Package-visible, like popupWindow, titleLayout and couponAdapter, so the listener classes in
	 * this package can reach it.
	 */
	View popupAnchor;
	private TextView popupTitle;
	private ListView listView;
	/**
	 * Null until the first tap on popupAnchor.
	 */
	PopupWindow popupWindow;
	View titleLayout;
	private LoadingView loader;
	
	CouponListAdapter couponAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
        setContentView(R.layout.activity_coupon);

		titleLayout = findViewById(R.id.title_layout);
		backButton = findViewById(R.id.back);
		popupAnchor = findViewById(R.id.popuwindow_layout);
		popupTitle = (TextView) findViewById(R.id.popuwindow_title);
		listView = (ListView) findViewById(R.id.coupon_listview);
		couponAdapter = new CouponListAdapter(context, listView);
		couponAdapter.setEmptyText("还没有优惠券~");
		
		RelativeLayout loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
		loader = new LoadingView(loadLayout);
		couponAdapter.setEmptyView(loader);
		
		// events
		backButton.setOnClickListener(new BackClickListener(this));
		popupAnchor.setOnClickListener(new ShowPopupClickListener(this));
		loader.setRetryListener(new RetryClickListener(this));
		
		// Runs last so that the empty view and the retry listener are in place before the first
		// reload.
		selectFilter(R.id.all);
	}
	
	/**
	 * Maps a radio id to a filter code for setFilter. For example, R.id.worthnow gives code 3. Ids
	 * outside the four cases change nothing and start no reload.
	 */
	void selectFilter(int id) {
		switch (id) {
		case R.id.all:
			popupTitle.setText("全部");
			couponAdapter.setFilter(1);
			couponAdapter.reload();
			break;
		case R.id.worthnow:
			popupTitle.setText("抵现");
			couponAdapter.setFilter(3);
			couponAdapter.reload();
			break;
		case R.id.discount:
			popupTitle.setText("折扣");
			couponAdapter.setFilter(2);
			couponAdapter.reload();
			break;
		case R.id.expired:
			popupTitle.setText("已过期");
			couponAdapter.setFilter(4);
			couponAdapter.reload();
			break;
		}
	}
}
