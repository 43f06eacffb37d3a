/*
 * Screen where the user picks tags from the full list and saves them. onCreate reads the user's
 * current tags from the Intent, builds the checkable adapter with them, wires the back, save,
 * retry and pull-to-refresh handlers, then starts the first load. Loads run as a task whose
 * callback fills the adapter. The adapter, pullListView, loadingHelper, context and userTags are
 * package-visible so those helper classes can reach them.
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
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import java.util.ArrayList;

public class TagmatchListActivity extends FragmentActivity {

	LoadingView loadingHelper;
	
	private View backButton;
	private TextView titleView;
	private View saveButton;
	
    PullToRefreshListView pullListView;
	private ListView listView;
	CheckableTagAdapter adapter;

	Context context;
	
	ArrayList userTags;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_tagmatch_list);
		
		// This may be null when the extra is absent, and the matching code then leaves every tag
		// unchecked.
		userTags = (ArrayList) getIntent().getSerializableExtra("USER_TAGMAT_LIST_KEY");
		
		backButton = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		saveButton = findViewById(R.id.save);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.tagmatch_listview);
		// inner list wrapped by the pull-to-refresh view
		listView = (ListView) pullListView.getRefreshableView();
		// 10 dp, converted to pixels for the screen density, is passed as the adapter's
		// avatarSize.
		adapter = new CheckableTagAdapter(context, DensityUtil.dipToPx(context, 10.0F), listView, userTags);

		RelativeLayout loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
		loadingHelper = new LoadingView(loadLayout);		
		adapter.setLoadingView(loadingHelper);
		
		backButton.setOnClickListener(new TagmatchBackListener(this));
		saveButton.setOnClickListener(new TagmatchSaveListener(this));
		loadingHelper.setRetryListener(new TagmatchRetryListener(this));
		pullListView.setOnRefreshListener(new TagmatchRefreshListener(this));
		
		titleView.setText("标签管理");
		// The list stays hidden until the first load succeeds; until then loadingHelper shows
		// progress or a retry prompt.
		pullListView.setVisibility(View.GONE);
		loadTags(false);
	}

	// a pull-to-refresh reload keeps the list visible instead of showing the loading view
	void loadTags(boolean manual) {
		if (!manual) {
			loadingHelper.showLoading();
		}
		HttpHelper.submitTask(new TagmatchLoadCallback(this, manual));
	}
	
}
