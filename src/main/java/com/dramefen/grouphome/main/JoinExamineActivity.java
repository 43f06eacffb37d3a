/*
 * Lists the pending join requests for one group and lets the user pull to refresh them. onCreate
 * reads the group id, builds a JoinRequestAdapter on the inner ListView of the pull-to-refresh
 * view, and starts the first load with the list hidden. loadJoinRequests submits a
 * JoinExamineLoadCallback, which works through the package-visible adapter, refreshListView and
 * loadingHelper.
 */
package com.dramefen.grouphome.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

public class JoinExamineActivity extends FragmentActivity {

	private View backView;
	private TextView titleView;
	
	/**
	 * Defaults to 0 when the intent carries no group id; the adapter uses it in every request.
	 */
	private int groupId;
	PullToRefreshListView refreshListView;
	private ListView innerListView;
	JoinRequestAdapter adapter;
	
	LoadingView loadingHelper;
	
	void loadJoinRequests(boolean isRefresh) {	
		// A refresh already shows the pull indicator, so the full-screen loading view is used only
		// for the first load or a retry.
		if(!isRefresh) loadingHelper.showLoading();
		HttpHelper.submitTask(new JoinExamineLoadCallback(this, isRefresh));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joinexamine);
		
		groupId = getIntent().getIntExtra("GROUPID_KEY", 0);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.join_examine_listview);
		// The adapter is attached to the ListView wrapped inside the pull-to-refresh view, not to
		// the wrapper.
		innerListView=(ListView)refreshListView.getRefreshableView();
		adapter = new JoinRequestAdapter(this, innerListView, groupId);
		
		loadingHelper = new LoadingView((RelativeLayout) findViewById(R.id.load_layout));
		// The loading view also serves as the adapter's empty view.
		adapter.setEmptyView(loadingHelper);
		
		backView.setOnClickListener(new JoinExamineCloseListener(this));
		loadingHelper.setRetryListener(new JoinExamineReloadListener(this));
		refreshListView.setOnRefreshListener(new JoinExamineRefreshListener(this));
		
		titleView.setText("加入审核");
		
		// Stays hidden until the first successful load, where JoinExamineLoadCallback makes it
		// visible.
		refreshListView.setVisibility(View.GONE);
		loadJoinRequests(false);
	}

}
