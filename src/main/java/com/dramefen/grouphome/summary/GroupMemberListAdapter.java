/*
 * Paged list adapter for a group's members: rows are inflated from groupmember_list_item, pages
 * are parsed by Member.parseMembers and requested by group id and page index. The constructor
 * installs the swipe menu creator and menu item listener on the list, so every row gets the two
 * swipe actions. Further pages go through MemberListLoadCallback, which appends items and calls
 * finishLoading, while a freshly loaded first page arrives through onDataLoaded and replaces the
 * items outright.
 */
package com.dramefen.grouphome.summary;

import android.content.Context;
import android.view.View;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.grouphome.main.GroupInfo;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PageData;
import com.dramefen.ui.ViewHolder;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.swipemenulistview.SwipeMenuListView;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupMemberListAdapter extends PagedListAdapter {
	private SwipeMenuListView memberListView;

	GroupInfo groupInfo;
	/**
	 * Shared removal confirm dialog, created lazily by MemberSwipeItemListener and reused, with
	 * its listener swapped for each removal.
	 */
	CommonDialog confirmDialog;

	public GroupMemberListAdapter(Context context,
			SwipeMenuListView listView, GroupInfo groupInfo) {
		super(context, listView);
		this.memberListView = listView;
		this.groupInfo = groupInfo;

		this.memberListView.setMenuCreator(new MemberSwipeMenuCreator(this));
		this.memberListView.setOnMenuItemClickListener(new MemberSwipeItemListener(this));
	}

	// loadingMore is protected in the base class, so callbacks reset it through here
	void finishLoading() {
		loadingMore = false;
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.groupmember_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View layout) {
		return new MemberViewHolder(this, layout);
	}

	@Override
	protected final PageData parseJson(JSONObject jsonObject) throws JSONException {
		return Member.parseMembers(jsonObject);
	}

	@Override
	public final HttpRequestBase createRequest(int pageIndex) {
		return ApiRequests.getMemberListRequest(groupInfo.groupId, pageIndex);
	}

	@Override
	protected final void bindData(ViewHolder viewHolder, Object object, int position) {
		MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
		Member member = (Member) object;

		ImageDisplayer.display(memberViewHolder.headView, member.logo);
		memberViewHolder.nameView.setText(member.nickname);
		memberViewHolder.scoreView.setText(String.valueOf(member.totalScore));

		// A new listener on every bind, so a recycled row's head opens the member currently bound
		// to it.
		memberViewHolder.headView.setOnClickListener(new MemberHeadClickListener(this, member));

	}

	@Override
	public final void onDataLoaded(PageData data) {
		// Resets paging to page 1 and replaces rather than appends the items, since this receives
		// a first page.
		pageIndex = 1;
		items = data.items;
		
		if (data.total - 1 > items.size()) {
			hasMore = false;
		}
		else {
			hasMore = true;
		}
		
		// Set hasMore goes with hideFooter and unset with showFooter, the same pairing
		// MemberListLoadCallback uses.
		if (hasMore) {
			hideFooter();
		}
		else {
			showFooter();
		}
	}

	@Override
	protected final void loadPage(boolean refresh, int pageIndex) {
		HttpHelper.submitJsonRequest(new MemberListLoadCallback(this, pageIndex, refresh));
	}
}
