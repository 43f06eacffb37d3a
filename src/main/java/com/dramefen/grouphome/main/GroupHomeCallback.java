/*
 * Loads everything the group home screen needs as one task: execute() sends four requests in turn
 * (group info, messages, score ranking, admin purchases) and parses them onto fields of the
 * GroupHomeActivity. onSuccess() then reads groupInfo to build the header, wires its four tab
 * listeners and shows the current fragment. onFailure() only switches the loading view to its
 * retry state.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.common.ApiRequests;
import com.dramefen.grouphome.dynamic.LeaveWord;
import com.dramefen.grouphome.summary.GroupRankItem;
import com.dramefen.grouppurchase.main.PurchaseItem;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GroupHomeCallback implements BackgroundTask
{
	final GroupHomeActivity activity;

	GroupHomeCallback(GroupHomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void execute() throws IOException, JSONException
	{
		// All four requests are built from the same activity circleId.
		HttpRequestBase homeRequest = ApiRequests.getGroupInfoRequest(this.activity.circleId);
		HttpRequestBase dynamicListRequest = ApiRequests.getGroupMessageListRequest(this.activity.circleId, 1);
		HttpRequestBase memberListRequest = ApiRequests.getScoreRankRequest(this.activity.circleId);
		HttpRequestBase purchaseListRequest = ApiRequests.getAdminPurchaseRequest(this.activity.circleId, 1);
		
		// The requests run one after another, and any IOException or JSONException aborts
		// execute() before any activity field is assigned.
		JSONObject homeJson = HttpHelper.requestJson(homeRequest);
		JSONObject dynamicListJson = HttpHelper.requestJson(dynamicListRequest);
		JSONObject membersListJson = HttpHelper.requestJson(memberListRequest);
		JSONObject purchaseListJson = HttpHelper.requestJson(purchaseListRequest);

		/**
		 * 解析群内容总结页面数据
		 */
		this.activity.groupInfo =new GroupInfo();
		// Each getter throws JSONException when its key is missing or has the wrong type, so a
		// failure here leaves activity.groupInfo assigned but only partly filled.
		this.activity.groupInfo.isAdmin = homeJson.getBoolean("is_admin");
		this.activity.groupInfo.isMember = homeJson.getBoolean("is_member");
		JSONObject groupJson = homeJson.getJSONObject("group");
		this.activity.groupInfo.groupId = groupJson.getInt("id");
		this.activity.groupInfo.name = groupJson.getString("name");
		this.activity.groupInfo.userId = groupJson.getInt("user_id");
		this.activity.groupInfo.nickname = groupJson.getString("nickname");
		this.activity.groupInfo.logo = groupJson.getString("logo");
		this.activity.groupInfo.level = groupJson.getInt("level");
		this.activity.groupInfo.memberCnt = groupJson.getInt("member_cnt");
		this.activity.groupInfo.memberLimit = groupJson.getInt("member_limit");
		this.activity.groupInfo.subjectId = groupJson.getInt("subject_id");
		// The server's desc field becomes summary, which SummaryDataChangeListener later
		// overwrites in place.
		this.activity.groupInfo.summary = groupJson.getString("desc");
		this.activity.groupInfo.joinAccess = groupJson.getInt("join_access");
		this.activity.groupInfo.addPurchase = groupJson.getBoolean("addpurchase");
		
		// A new list replaces the old one on every run, and items keep the rank_list order; an
		// empty array gives an empty list.
		this.activity.summaryList = new ArrayList<GroupRankItem>();
		JSONArray membersJson = membersListJson.getJSONArray("rank_list");
		int count = membersJson.length();
		for (int i = 0; i < count; i++)
		{
			GroupRankItem item = new GroupRankItem();
			JSONObject itemJson = membersJson.getJSONObject(i);
			item.id = itemJson.getInt("id");
			item.nickname = itemJson.getString("nickname");
			item.logo = itemJson.getString("logo");
			item.totalScore = itemJson.getInt("total_score");
			this.activity.summaryList.add(item);
		}
		
		/**
		 * 解析动态列表页面数据
		 */
		this.activity.dynamicData =LeaveWord.parseMessageList(dynamicListJson);
		
		/**
		 * 解析拼团列表页面数据
		 */
		this.activity.purchaseData =PurchaseItem.parseList(purchaseListJson);
	}

	@Override
	public final void onSuccess()
	{
		this.activity.loadingHelper.stopLoading();
		this.activity.classifyView.setVisibility(View.VISIBLE);
		
		// The header has to be built here, after groupInfo is parsed, because its constructor
		// reads logo, level and name straight away.
		this.activity.header = new GroupHomeHeader(this.activity, this.activity.groupInfo);
		// All four listeners receive this callback rather than the activity itself.
		this.activity.header.setGroupIconClickListener(new GroupIconClickListener(this));
		this.activity.header.setDynamicClickListener(new DynamicTabClickListener(this));
		this.activity.header.setGroupPurchaseClickListener(new GroupPurchaseTabClickListener(this));
		this.activity.header.setRefinementClickListener(new RefinementTabClickListener(this));
		// This runs after the header exists because a fragment such as GroupSummaryFragment adds
		// header.getHeadView() to its list.
		this.activity.switchFragment(this.activity.showType, true);
		
		// guideShown is static, so the guide appears at most once while it stays true, even if the
		// group home is loaded again on a first launch.
		if (GroupPurchaseApplication.firstLaunch && !GroupHomeActivity.guideShown)
		{
			this.activity.showGuide();
			GroupHomeActivity.guideShown = true;
			GroupHomeActivity.guideShowing = true;
		}
	}

	@Override
	public final void onFailure()
	{
		this.activity.loadingHelper.showRetry();
	}
}
