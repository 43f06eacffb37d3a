/*
 * Hosts the recommend screen: a pull-to-refresh multi-column list with a RecommendHeader above it,
 * plus a title bar with search and avatar buttons. onCreateView builds the views, wires the
 * listeners and starts loadData(false); RecommendLoadCallback then fills header and adapter and
 * ends either the loading view or the pull indicator. Several fields stay package-private because
 * the listeners and the callback read them directly. The list stays hidden until the first load
 * succeeds, while loadingView shows progress or retry.
 */
package com.dramefen.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.BitmapUtils;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.multicolumnlistview.MultiColumnListView;
import com.dramefen.ui.pullRefresh.PullToRefreshMultiColumn;

final public class RecommendFragment extends Fragment {

	Context context;
	private View rootView;
	PullToRefreshMultiColumn pullToRefresh;
	private MultiColumnListView listView;
	private TextView titleView;
	private View searchView;
	private View headView;
	ImageView headIcon;
	RecommendAdapter adapter;
	private DataChangeListener dataChangeListener;

	public static boolean guideShown = false;
	public static boolean guideShowing = false;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// context is read later by SearchClickListener and passed to the header and adapter.
		context = getActivity();

		rootView = inflater.inflate(R.layout.recommend_fragment, container,
				false);

		pullToRefresh = (PullToRefreshMultiColumn) rootView
				.findViewById(R.id.recommend_listview);
		// The inner list, not the pull wrapper, receives the header view and the adapter.
		listView = (MultiColumnListView) pullToRefresh.getRefreshableView();
		titleView = (TextView) rootView.findViewById(R.id.title);
		searchView = rootView.findViewById(R.id.search);
		headView = rootView.findViewById(R.id.head);
		headIcon = (ImageView) rootView.findViewById(R.id.head_icon);

		RelativeLayout loadLayout = (RelativeLayout) rootView
				.findViewById(R.id.load_layout);
		// Must exist before loadData(false) runs at the end of this method, since that calls
		// showLoading on it.
		loadingView = new LoadingView(loadLayout);

		header = new RecommendHeader(context);
		// The header view is added before the adapter is built on the same list.
		listView.addHeaderView(header.getView(), false);

		adapter = new RecommendAdapter(context, listView);

		loadingView.setRetryListener(new RefreshClickListener(this));
		searchView.setOnClickListener(new SearchClickListener(this));
		headView.setOnClickListener(new HeadClickListener(this));
		dataChangeListener = new RecommendDataChangeListener(this);
		// Registered here and unregistered in onDestroyView(); the two must stay paired or the listener keeps
		// a reference to this fragment.
		DataChangeDispatcher.register(dataChangeListener);

		pullToRefresh.setOnRefreshListener(new PullRefreshListener(this));

		titleView.setText(R.string.recommend);
		// Shows the current avatar at creation; later changes come through
		// RecommendDataChangeListener.
		if (UserManager.getAvatar() != null) {
			headIcon.setImageBitmap(BitmapUtils.cropToRoundedSquare(UserManager
					.getAvatar()));
		}

		// Hidden until RecommendLoadCallback.onSuccess makes it visible after the first load.
		pullToRefresh.setVisibility(View.GONE);

		// First load takes the non-refresh path, so the loading view shows and a failure offers
		// retry.
		loadData(false);

		return rootView;
	}

	/**
	 * The null check covers the case where onCreateView() never ran, so nothing was registered.
	 */
	@Override
	public final void onDestroyView() {
		if (dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}

		super.onDestroyView();
	}

	/**
	 * header and loadingView are read by RecommendLoadCallback when the fetch finishes.
	 */
	RecommendHeader header;
	LoadingView loadingView;

	/**
	 * isPullRefresh true means the pull indicator is already showing, so the full loading view is
	 * skipped; either way the work runs as a RecommendLoadCallback submitted to HttpHelper.
	 */
	void loadData(boolean isPullRefresh) {
		if (!isPullRefresh) {
			loadingView.showLoading();
		}
		HttpHelper.submitTask(new RecommendLoadCallback(this, isPullRefresh));
	}
}
