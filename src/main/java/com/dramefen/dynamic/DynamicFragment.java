/*
 * Builds the dynamic feed screen. onCreateView inflates the layout, binds its views and hands the
 * inner list to a DynamicListAdapter whose empty view is a LoadingView. It then attaches click,
 * retry and pull-to-refresh listeners, each holding this fragment. A DataChangeListener is
 * registered with DataChangeDispatcher while the view exists and is removed in onDestroyView.
 * Loading goes through loadData, which submits a LoadResultCallback to HttpHelper. fetchFirstPage
 * builds the page-1 request from the adapter and parses the reply with
 * DynamicFeed.parseDynamicList, and the two static helpers let other classes in the package reach
 * the private loading path.
 */
package com.dramefen.dynamic;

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
import com.dramefen.ui.PageData;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import java.io.IOException;

import org.json.JSONException;

public final class DynamicFragment extends Fragment {
    Context context;
    LoadingView loadingView;
    RecommendGroupView recommendGroupView;
    ImageView headIcon;
    PullToRefreshListView pullRefreshListView;
    DynamicListAdapter adapter;
    private View rootView;
    private TextView titleView;
    private View headView;
    private DataChangeListener dataChangeListener;
    private View discoverView;
    private View suspensionLinkView;
    private ListView listView;
    /**
     * Static, so these flags are shared by every instance and outlive any single fragment view.
     */
    public static boolean guideShowing = false;
    public static boolean guideShown = false;

    /**
     * With isRefresh true the loading indicator is skipped and the current view stays on screen.
     */
    static void startLoading(DynamicFragment fragment, boolean isRefresh) {
        fragment.loadData(isRefresh);
    }

    // Requests and parses the first page of the dynamic list.
    static PageData fetchFirstPage(DynamicFragment fragment) throws JSONException, IOException {
        // Page numbering starts at 1, and the request comes from the adapter, so any paging
        // parameters it adds apply. It returns only after the JSON has been fetched and parsed, so
        // it blocks its caller and belongs on a worker thread.
        return DynamicFeed.parseDynamicList(HttpHelper.requestJson(fragment.adapter.createRequest(1)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dynamic_fragment, container, false);
        context = getActivity();

        titleView = (TextView) rootView.findViewById(R.id.title);
        headView = rootView.findViewById(R.id.head);
        headIcon = (ImageView) rootView.findViewById(R.id.head_icon);
        discoverView = rootView.findViewById(R.id.discover);
        suspensionLinkView = rootView.findViewById(R.id.dynamic_suspension_link);
        recommendGroupView = new RecommendGroupView(getActivity(), rootView, suspensionLinkView);

        pullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.dynamic_listview);
        listView = pullRefreshListView.getRefreshableView();
        // The adapter drives the inner ListView from getRefreshableView, not the pull-to-refresh
        // wrapper around it.
        adapter = new DynamicListAdapter(getActivity(), listView);
        adapter.setEmptyText("没有更多动态");
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.load_layout);
        loadingView = new LoadingView(layout);
        // The LoadingView wraps the load_layout container and also serves as the adapter's empty
        // view, so its loading and retry states appear in place of the list.
        adapter.setEmptyView(loadingView);

        headView.setOnClickListener(new HeadClickListener(this));

        dataChangeListener = new DataChangeReceiver(this);
        // This registration is paired with the unregister in onDestroyView(). Without it the dispatcher keeps
        // referencing this fragment after its view is gone.
        DataChangeDispatcher.register(dataChangeListener);

        suspensionLinkView.setOnClickListener(new RecommendShowClickListener(this));

        loadingView.setRetryListener(new ReloadClickListener(this));

        pullRefreshListView.setOnRefreshListener(new PullToRefreshListener(this));

        discoverView.setOnClickListener(new OpenDiscoverClickListener(this));

        titleView.setText(R.string.trends);
        // With no avatar the head icon keeps the image from the layout; otherwise the avatar is
        // cropped to a rounded square.
        if (UserManager.getAvatar() != null) {
            headIcon.setImageBitmap(BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
        }

        // The list starts hidden and the first load passes isRefresh false, so the loading
        // indicator is what the user sees first.
        pullRefreshListView.setVisibility(View.GONE);
        loadData(false);

        return rootView;
    }

    /**
     * Returns at once; the result arrives through LoadResultCallback, which receives the same
     * isRefresh flag.
     */
    private void loadData(boolean isRefresh) {
        if (!isRefresh) {
            loadingView.showLoading();
        }

        HttpHelper.submitTask(new LoadResultCallback(this, isRefresh));
    }

    @Override
    public final void onDestroyView() {
        // The null check covers the case where onCreateView never reached the registration, so
        // unregister is never handed null.
        if (dataChangeListener != null) {
            DataChangeDispatcher.unregister(dataChangeListener);
        }
        super.onDestroyView();
    }
}
