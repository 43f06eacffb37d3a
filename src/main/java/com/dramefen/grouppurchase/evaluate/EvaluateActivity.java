/*
 * Shows the paged reviews for one group purchase, which is chosen by the PURCHASE_ID_KEY intent
 * extra. onCreate wires the views, the adapter and three listeners, hides the list and calls
 * loadData(false). LoadCallback then fills the adapter and either reveals the list or shows a
 * retry. The listeners and callback reach back through the package-private adapter,
 * refreshListView and loadingHelper fields.
 */
package com.dramefen.grouppurchase.evaluate;

import android.content.Context;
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

public class EvaluateActivity extends FragmentActivity {

	private Context context;

	private int purchaseId;

	EvaluateListAdapter adapter;

	private View backView;
	private TextView titleView;
	PullToRefreshListView refreshListView;
	private ListView listView;
	LoadingView loadingHelper;
	private RelativeLayout loadLayout;

	/**
	 * Pull-to-refresh has its own progress indicator, so the loading overlay is shown only for a
	 * first load or a retry.
	 */
	void loadData(boolean refresh) {
		if (!refresh) {
			loadingHelper.showLoading();
		}
		HttpHelper.submitTask(new LoadCallback(this, refresh));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_grouppurchaseevaluate);

		// A missing extra yields 0, which is still handed to the adapter and used in every
		// request.
		purchaseId = getIntent().getIntExtra("PURCHASE_ID_KEY", 0);

		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.grouppurchase_evalute_listview);
		listView = refreshListView.getRefreshableView();
		loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
		adapter = new EvaluateListAdapter(context, listView, purchaseId);
		adapter.setEmptyText("暂时无相关评价");
		loadingHelper = new LoadingView(loadLayout);
		adapter.setEmptyView(loadingHelper);
		backView.setOnClickListener(new BackClickListener(this));
		loadingHelper.setRetryListener(new ReloadClickListener(this));
		refreshListView.setOnRefreshListener(new RefreshListener(this));

		titleView.setText("团购评价");

		// The list stays hidden until the first load succeeds, and LoadCallback.onSuccess makes it
		// visible.
		refreshListView.setVisibility(View.GONE);

		loadData(false);
	}
}
