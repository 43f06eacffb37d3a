/*
 * Lists a group's members. onCreate reads the GroupInfo passed in the intent, adds a leader header
 * to the pull-to-refresh list, builds the GroupMemberListAdapter with the loading view as its
 * empty view, and starts a full load. loadMembers() submits a MemberPageCallback, which can call
 * requestFirstPage() to fetch and parse page 1 through the adapter's request.
 */
package com.dramefen.grouphome.summary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.grouphome.main.GroupInfo;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.PageData;
import com.dramefen.ui.pullRefresh.PullToRefreshSwipeMenu;
import com.dramefen.ui.swipemenulistview.SwipeMenuListView;

import java.io.IOException;

import org.json.JSONException;

public class GroupMemberListActivity extends FragmentActivity {
	Context context;
	
	private View backView;
	private TextView titleView;
	LoadingView loadLayout;
	
	PullToRefreshSwipeMenu pullRefreshList;
	private SwipeMenuListView memberListView;
	GroupMemberListAdapter memberAdapter;
	
	View leaderHeaderView;
	ImageView leaderHeadView;
	TextView leaderNameView;
	
	private GroupInfo groupInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		setContentView(R.layout.activity_groupmemberlist);
		// Set by OpenMemberListListener under the same key, and null if the extra is absent.
		this.groupInfo = (GroupInfo) getIntent().getSerializableExtra("GROUPINFOBEAN_KEY");
		
		this.backView = findViewById(R.id.back);
		this.titleView = ((TextView)findViewById(R.id.title));
		this.pullRefreshList = ((PullToRefreshSwipeMenu)findViewById(R.id.member_listview));
		// The inner list of the pull-to-refresh widget, which gets the header and the adapter.
		this.memberListView = ((SwipeMenuListView)this.pullRefreshList.getRefreshableView());
		this.loadLayout = new LoadingView((RelativeLayout)findViewById(R.id.load_layout));
		
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.leaderHeaderView = inflater.inflate(R.layout.groupmember_leader_view, null);
		this.leaderHeadView = ((ImageView)this.leaderHeaderView.findViewById(R.id.leander_head));
		this.leaderNameView = ((TextView)this.leaderHeaderView.findViewById(R.id.leander_name));
		// The leader header is added before the adapter is built around this list view.
		this.memberListView.addHeaderView(this.leaderHeaderView);
		this.memberAdapter = new GroupMemberListAdapter(this, this.memberListView, this.groupInfo);
		// The loading view doubles as the adapter's empty view.
		this.memberAdapter.setEmptyView(this.loadLayout);
		
		this.backView.setOnClickListener(new GroupMemberListBackListener(this));
		this.loadLayout.setRetryListener(new MemberListRetryListener(this));
		this.pullRefreshList.setOnRefreshListener(new PullRefreshListener(this));
		
		this.titleView.setText("成员列表");
		// The list starts hidden, and the first load is a full one that shows the loading view.
		this.pullRefreshList.setVisibility(View.GONE);
		loadMembers(false);
	}
	
	/**
	 * Runs the network call on the calling thread, so call it only from a background task. Page 1
	 * is parsed into a PageData.
	 */
	final PageData requestFirstPage() throws IOException, JSONException
	{
		return Member.parseMembers(HttpHelper.requestJson(this.memberAdapter.createRequest(1)));
	}
	
	/**
	 * false means a fresh load and shows the loading view. true is a pull refresh without it.
	 */
	void loadMembers(boolean refresh)
	{
		if (!refresh)
			this.loadLayout.showLoading();
		
		// The refresh flag is passed on to the callback.
		HttpHelper.submitTask(new MemberPageCallback(this, refresh));		
	}
}
