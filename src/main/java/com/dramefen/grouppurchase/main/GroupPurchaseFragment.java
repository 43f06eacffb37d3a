/*
 * Shows the group-purchase list screen: a pull-to-refresh list topped by a filter and sort header,
 * a loading view that also serves as the list's empty view, and the user's avatar icon.
 * onCreateView wires up the views and listeners, then calls loadData(false) for the first load.
 * loadData hands a LoadCallback to HttpHelper, and that callback fills the adapter.
 * Pull-to-refresh and the retry button both reuse loadData, each with its own flag.
 * Package-visible fields (listView, adapter, loadingView, headIcon) are how those helper classes
 * reach this fragment's views.
 */
package com.dramefen.grouppurchase.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.BitmapUtils;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

public final class GroupPurchaseFragment extends Fragment {

	private View rootView;
	private Context context;
	private TextView titleView;
	PullToRefreshListView listView;
	private ListView contentListView;
	PurchaseListAdapter adapter;
	LoadingView loadingView;
	private RelativeLayout loadLayout;
	private DataChangeListener dataChangeListener;
	private View headView;
	ImageView headIcon;

	/**
	 * isRefresh is true only for a pull gesture, which has its own indicator. So the full-screen
	 * loading view is shown only for first loads and retries.
	 */
	void loadData(boolean isRefresh) {
		if (!isRefresh) {
			loadingView.showLoading();
		}
		HttpHelper.submitTask(new LoadCallback(this, isRefresh));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.grouppurchase_fragment, container, false);
		context = getActivity();

		titleView = (TextView) rootView.findViewById(R.id.title);
		loadLayout = (RelativeLayout) rootView.findViewById(R.id.load_layout);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.grouppurchase_listview);
		// The header and adapter go on the inner ListView that the pull-to-refresh wrapper
		// exposes.
		contentListView = (ListView) listView.getRefreshableView();
		headView = rootView.findViewById(R.id.head);
		headIcon = (ImageView) rootView.findViewById(R.id.head_icon);

		GroupPurchaseHeader headerView = new GroupPurchaseHeader(context);
		// Added with null data and isSelectable false, so a tap on the header does not count as a
		// list item click.
		contentListView.addHeaderView(headerView.getView(), null, false);

		adapter = new PurchaseListAdapter(context, contentListView);
		adapter.setEmptyText("暂无相关的团购~");
		headerView.setAdapter(adapter);

		loadingView = new LoadingView(loadLayout);
		adapter.setEmptyView(loadingView);

		headView.setOnClickListener(new HeadClickListener(this));

		dataChangeListener = new DataChangeHandler(this);
		// Registered here and removed in onDestroyView(). Each call to onCreateView() registers a new listener.
		DataChangeDispatcher.register(dataChangeListener);

		loadingView.setRetryListener(new RefreshRetryListener(this));
		listView.setOnRefreshListener(new PullRefreshListener(this));

		titleView.setText(R.string.grouppurchase);
		if (UserManager.getAvatar() != null) {
			headIcon.setImageBitmap(BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
		}

		// Stays hidden until LoadCallback's first successful non-refresh load makes it visible.
		// Until then the loading view covers the area.
		listView.setVisibility(View.GONE);

		loadData(false);

		return rootView;
	}

	@Override
	public final void onDestroyView() {
		// This is null if onCreateView() never ran, in which case nothing was registered.
		if (dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}
		super.onDestroyView();
	}
}
