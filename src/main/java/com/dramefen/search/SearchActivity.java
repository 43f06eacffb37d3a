/*
 * Search results screen: a result list sits beneath a header that holds the search box. A search
 * runs either from a keyword in the launching intent or when Enter is pressed in that box.
 * search() hands a non-empty keyword and a matching empty-result message to the adapter. The
 * loading view serves as the adapter's empty view, and its retry reloads the adapter.
 */
package com.dramefen.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.grouppurchase.main.PurchaseListAdapter;
import com.dramefen.main.R;
import com.dramefen.ui.LoadingView;

/** 搜索结果页 */
public class SearchActivity extends FragmentActivity {
	private View backView;
	private TextView titleView;
	private ListView resultList;
	private View headerView;
	EditText searchEdit;
	PurchaseListAdapter resultAdapter;
	private LoadingView loadingView;
	private RelativeLayout rootLayout;
	private String searchText;
	private LayoutInflater inflater;

	final void search(String keyword) {
		// An empty keyword leaves the adapter untouched, so neither the empty text nor the keyword
		// changes.
		if (keyword.length() > 0) {
			resultAdapter.setEmptyText("没有【" + keyword + "】 相关的团购");
			resultAdapter.setKeyword(keyword);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_search);
		// Null when the intent carries no keyword; the search at the end of onCreate then does not
		// run.
		searchText = getIntent().getStringExtra("SEARCH_STR_KEY");
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		headerView = inflater.inflate(R.layout.search_head_view, null);
		searchEdit = (EditText) headerView.findViewById(R.id.search);
		rootLayout = (RelativeLayout) findViewById(R.id.grouppurchase_layout);
		resultList = (ListView) findViewById(R.id.search_result_listview);
		// The header is added before the adapter is built on this list; older ListView versions
		// reject addHeaderView once an adapter is set.
		resultList.addHeaderView(headerView);
		resultAdapter = new PurchaseListAdapter(this, resultList);
		loadingView = new LoadingView(rootLayout);
		resultAdapter.setEmptyView(loadingView);
		backView.setOnClickListener(new FinishOnClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		loadingView.setRetryListener(new RefreshClickListener(this));
		titleView.setText("搜索");
		// With a keyword given, the keyboard starts hidden and the box is pre-filled before the
		// search runs.
		if (searchText != null) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
							| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			searchEdit.setText(searchText);
			search(searchText);
		}
	}
}
