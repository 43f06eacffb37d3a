/*
 * Background task that loads the first member page for GroupMemberListActivity and splits off its
 * first entry as the group leader. execute runs the request, onSuccess fills the leader header and
 * hands the remaining members to the adapter's onDataLoaded, and onFailure ends the pull refresh
 * or shows retry. refresh chooses between completing a pull-to-refresh and revealing the list
 * after the initial load.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

import com.dramefen.common.ImageDisplayer;
import com.dramefen.ui.PageData;
import com.dramefen.net.BackgroundTask;

import java.io.IOException;

import org.json.JSONException;

final class MemberPageCallback implements BackgroundTask {
	final GroupMemberListActivity activity;
	private final boolean refresh;
	
	private PageData pageData;
	
	MemberPageCallback(GroupMemberListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	Member leader;
	
	@Override
	public final void execute() throws IOException, JSONException{
		pageData = activity.requestFirstPage();
		
		// The leader is taken out of the page so the adapter list holds only the other members.
		leader = (Member) pageData.items.remove(0);
	}

	@Override
	public final void onSuccess() {
		this.activity.leaderNameView.setText(leader.nickname);
		this.activity.leaderHeaderView.setOnClickListener(new LeaderClickListener(this));
		
		ImageDisplayer.display(this.activity.leaderHeadView, leader.logo);
		
		activity.memberAdapter.onDataLoaded(pageData);
		
		if (this.refresh) {
			activity.memberAdapter.notifyDataSetChanged();
			activity.pullRefreshList.onRefreshComplete();
		}
		else {
			this.activity.loadLayout.stopLoading();
			this.activity.pullRefreshList.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final void onFailure() {
		if (refresh) {
			this.activity.pullRefreshList.onRefreshComplete();
		}
		else {
			this.activity.loadLayout.showRetry();
		}
	}

}
