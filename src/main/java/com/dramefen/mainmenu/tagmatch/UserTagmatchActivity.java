/*
 * Screen showing the user's own tags, with a manage button that opens the editable tag list.
 * onCreate builds the adapter, wires the handlers, registers a DataChangeReceiver and starts the
 * first load. The receiver refreshes the adapter after tags are saved on the other screen, and
 * onDestroy unregisters it. Loads run as a task that fills the adapter and switches between the
 * loading view, the retry view and the list.
 */
package com.dramefen.mainmenu.tagmatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

public class UserTagmatchActivity extends FragmentActivity {

	LoadingView loadingHelper;
	/**
	 * Kept so onDestroy can unregister the same instance that was registered.
	 */
	private DataChangeListener dataChangeReceiver;
	
	private View backButton;
	private TextView titleView;
	private View manageButton;
	
    PullToRefreshListView pullListView;
	private ListView listView;
	UserTagAdapter adapter;

	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_user_tagmatch);
		
		backButton = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		manageButton = findViewById(R.id.tagmatch_manage);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.tagmatch_listview);
		// inner list wrapped by the pull-to-refresh view
		listView = (ListView) pullListView.getRefreshableView();
		// 10 dp, converted to pixels for the screen density, is passed as the adapter's
		// avatarSize.
		adapter = new UserTagAdapter(context, DensityUtil.dipToPx(context, 10.0F), listView);

		RelativeLayout loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
		loadingHelper = new LoadingView(loadLayout);		
		adapter.setLoadingView(loadingHelper);
		
		backButton.setOnClickListener(new UserTagmatchBackListener(this));
		manageButton.setOnClickListener(new UserTagmatchManageListener(this));
		dataChangeReceiver = new DataChangeReceiver(this);
		// This registration is paired with the unregister in onDestroy.
		DataChangeDispatcher.register(dataChangeReceiver);
		
		loadingHelper.setRetryListener(new UserTagmatchRetryListener(this));
		pullListView.setOnRefreshListener(new UserTagmatchRefreshListener(this));
		
		titleView.setText("标签");
		// The list stays hidden until the first successful load makes it visible.
		pullListView.setVisibility(View.GONE);
		loadTags(false);
	}

	// a pull-to-refresh reload keeps the list visible instead of showing the loading view
	void loadTags(boolean manual) {
		if (!manual) {
			loadingHelper.showLoading();
		}
		HttpHelper.submitTask(new UserTagmatchLoadCallback(this, manual));
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before onCreate reached the registration.
		if (dataChangeReceiver != null) {
			DataChangeDispatcher.unregister(dataChangeReceiver);
		}
		super.onDestroy();
	}
	
}
