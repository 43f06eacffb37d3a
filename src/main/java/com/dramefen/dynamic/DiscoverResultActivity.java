/*
 * Shows the users found by a search. The result page and the gender arrive as intent extras; the
 * page is handed straight to a DiscoverListAdapter bound to the list, with a loading view as its
 * empty state. No request is made here.
 */
package com.dramefen.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.PageData;

public class DiscoverResultActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		setContentView(R.layout.activity_discoverresult);
		
		// getSerializableExtra returns null when the key is missing.
		pageData = (PageData) this.getIntent().getSerializableExtra("DISCOVER_RESULT_KEY");
		// Falls back to 0 when the extra is missing.
		gender = this.getIntent().getIntExtra("DISCOVER_TYPE_KEY", 0);

		backButton = findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		discoverListView = (ListView)findViewById(R.id.discover_listview);
		adapter = new DiscoverListAdapter(context, discoverListView);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.load_layout);
		LoadingView loadingView = new LoadingView(layout);
		adapter.setEmptyView(loadingView);
		
		backButton.setOnClickListener(new DiscoverResultFinishListener(this));
		
		titleText.setText("搜索结果");

		// The gender is set before onDataLoaded runs, so it is already in place when the page
		// reaches the adapter.
		adapter.setGender(gender);
		adapter.onDataLoaded(pageData);
	}

	
	private DiscoverListAdapter adapter;

	private View backButton;
	private TextView titleText;
	private Context context;
	private ListView discoverListView;
	private int gender;
	private PageData pageData;
}
