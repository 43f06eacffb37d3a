/*
 * Tests the member screens reached from the group home's summary tab: the profile opened from a
 * ranked head, and the member list opened from the member entry. profile and memberList tap,
 * follow the started activity and wait until its content shows, so each call returns a screen that
 * has finished loading. List rows are matched by nickname. Each test checks its effects on the
 * server with fresh requests, using a login chosen to fit the role being tested.
 */
package com.dramefen.grouphome.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.grouphome.main.GroupHomeActivity;
import com.dramefen.grouphome.main.GroupHomeTest;
import com.dramefen.grouphome.main.ManageGroupTest;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
	@Rule
	public final AppHost host = new AppHost();

	/** Taps the i-th ranked head on the summary tab and waits for the profile. */
	static GroupMemberInfoActivity profile(GroupHomeActivity home, int i) throws Exception {
		// The summary strip holds the heads in rank order. Index i picks one, and the click goes
		// to its head_icon child.
		LinearLayout heads = home.findViewById(R.id.grouphome_summary_groupmember_list);
		heads.getChildAt(i).findViewById(R.id.head_icon).performClick();
		GroupMemberInfoActivity a = (GroupMemberInfoActivity) AppHost.follow(home);
		// infoLayout becoming VISIBLE is the loaded signal. After a failed load only the retry
		// layout shows, so this wait would not be satisfied.
		AppHost.waitFor(() -> a.infoLayout.getVisibility() == View.VISIBLE, 10000);
		return a;
	}

	static GroupMemberListActivity memberList(GroupHomeActivity home) throws Exception {
		home.findViewById(R.id.grouphome_summary_group_member).performClick();
		GroupMemberListActivity a = (GroupMemberListActivity) AppHost.follow(home);
		AppHost.waitFor(() -> a.pullRefreshList.getVisibility() == View.VISIBLE, 10000);
		// The title is looked up through the window's decor view.
		assertEquals("成员列表", text(a.getWindow().getDecorView(), R.id.title));
		return a;
	}

	/** The row showing that member; its swipe menu items have the ids 1 (show) and 2 (remove). */
	static View row(GroupMemberListActivity a, String name) {
		// Only the rows currently laid out are searched, and a name that is not found throws an
		// AssertionError.
		ListView list = a.pullRefreshList.getRefreshableView();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView v = list.getChildAt(i).findViewById(R.id.member_name);
			if (v != null && v.getText().toString().equals(name))
				return list.getChildAt(i);
		}
		throw new AssertionError("no row " + name);
	}

	static String members(int groupId) throws Exception {
		// The whole first page is returned as text so that tests can check for a nickname with
		// contains.
		return HttpHelper.requestJson(ApiRequests.getMemberListRequest(groupId, 1)).toString();
	}

	@Test
	public void rankedHeadOpensTheMemberProfile() throws Exception {
		GroupHomeActivity home = GroupHomeTest.open(1, 1);
		// Index 1 is the second head. Which sex icon shows is checked through the resource its
		// drawable was created from.
		GroupMemberInfoActivity a = profile(home, 1);
		View root = a.getWindow().getDecorView();
		assertEquals("详细资料", text(root, R.id.title));
		assertEquals("阿强", text(root, R.id.nickname));
		assertEquals("射击游戏老玩家", text(root, R.id.signname));
		assertEquals("4", text(root, R.id.circlenum));
		assertEquals(R.drawable.sext_icon_boy, shadowOf(((ImageView) a.findViewById(R.id.sex)).getDrawable()).getCreatedFromResId());
		assertTrue(a.findViewById(R.id.join_circle_layout).isShown());

		GroupMemberInfoActivity girl = profile(home, 2);
		assertEquals(R.drawable.sext_icon_girl, shadowOf(((ImageView) girl.findViewById(R.id.sex)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void memberScreensRetryAfterAFailedLoad() throws Exception {
		GroupHomeActivity home = GroupHomeTest.open(1, 1);
		// The server stops after the home loads, so both the list and the profile opened next fail
		// and show retry.
		host.server.stop();
		home.findViewById(R.id.grouphome_summary_group_member).performClick();
		GroupMemberListActivity list = (GroupMemberListActivity) AppHost.follow(home);
		LinearLayout heads = home.findViewById(R.id.grouphome_summary_groupmember_list);
		heads.getChildAt(0).findViewById(R.id.head_icon).performClick();
		GroupMemberInfoActivity profile = (GroupMemberInfoActivity) AppHost.follow(home);
		// Both activities stay alive, so a single wait covers both retry layouts.
		AppHost.waitFor(() -> list.findViewById(R.id.load_again_layout).isShown() && profile.findViewById(R.id.load_again_layout).isShown(), 10000);

		System.setProperty("api.base", host.server.start(0));
		list.findViewById(R.id.load_again_layout).performClick();
		profile.findViewById(R.id.load_again_layout).performClick();
		AppHost.waitFor(() -> list.pullRefreshList.isShown() && profile.infoLayout.isShown(), 10000);
		assertEquals("小明", text(list.leaderHeaderView, R.id.leander_name));
		assertEquals("小明", text(profile.getWindow().getDecorView(), R.id.nickname));
	}

	@Test
	public void profileJoinEntryJoinsThatUsersGroup() throws Exception {
		HttpHelper.requestJson(ApiRequests.registerRequest("新人", "secret", "new@example.com"));
		host.login("new@example.com");
		GroupHomeActivity home = GroupHomeTest.open(1, 1);

		// The new user is not yet in any group. Each profile's join entry reacts to the owner's
		// group: none, closed, under review, and finally this one.
		GroupMemberInfoActivity noGroup = profile(home, 3);
		noGroup.findViewById(R.id.join_circle_layout).performClick();
		assertEquals("该用户还未创建圈子", AppHost.lastToast());

		GroupMemberInfoActivity closed = profile(home, 1);
		closed.findViewById(R.id.join_circle_layout).performClick();
		AppHost.waitFor(() -> "该群不允许加入".equals(AppHost.lastToast()), 10000);

		GroupMemberInfoActivity reviewed = profile(home, 2);
		reviewed.findViewById(R.id.join_circle_layout).performClick();
		// A group under review opens the apply dialog on the profile itself, the same way the
		// group home does.
		AppHost.waitFor(() -> reviewed.applyDialog != null && reviewed.applyDialog.isShowing(), 10000);
		((TextView) reviewed.applyDialog.findViewById(R.id.apply_edit)).setText("也想养猫");
		reviewed.applyDialog.findViewById(R.id.makesure).performClick();
		AppHost.waitFor(() -> !reviewed.applyDialog.isShowing(), 10000);
		assertEquals("申请已提交，等待圈主审核", AppHost.lastToast());

		// the owner's group is this one: the group home behind learns of the join
		GroupMemberInfoActivity owner = profile(home, 0);
		owner.findViewById(R.id.join_circle_layout).performClick();
		AppHost.waitFor(() -> "加入成功！发个留言认识一下大家吧！".equals(AppHost.lastToast()), 10000);
		// The home's state is checked through its more button. The latest dialog is the one that
		// button opens, and it now offers quitting.
		home.findViewById(R.id.classify).performClick();
		assertEquals("退出圈", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_text));
		assertTrue(GroupHomeTest.groupInfo(1).getBoolean("is_member"));
		host.login("lily@example.com");
		assertTrue(HttpHelper.requestJson(ApiRequests.getApplyListRequest(2, 1)).toString().contains("也想养猫"));
	}

	@Test
	public void memberListShowsTheOwnerFirstAndPages() throws Exception {
		// Eight joins bring the non-owner members to 11. The first page shows 9, the footer adds
		// 2, and a pull goes back to the first page.
		for (int i = 0; i < 8; i++) {
			HttpHelper.requestJson(ApiRequests.registerRequest("新人" + i, "secret", "new" + i + "@example.com"));
			HttpHelper.requestJson(ApiRequests.joinGroupRequest(1));
		}
		GroupMemberListActivity a = memberList(GroupHomeTest.open(1, 1));
		assertEquals("小明", text(a.leaderHeaderView, R.id.leander_name));
		assertEquals(9, a.memberAdapter.items.size());
		// The owner sits in leaderHeaderView, not in items.
		assertEquals("莉莉", ((Member) a.memberAdapter.items.get(0)).nickname);
		assertEquals("45", text(row(a, "莉莉"), R.id.contacts));

		a.memberAdapter.footerView.getView().performClick();
		AppHost.waitFor(() -> a.memberAdapter.items.size() == 11, 10000);
		assertEquals("新人7", ((Member) a.memberAdapter.items.get(10)).nickname);

		ManageGroupTest.pull(a.pullRefreshList);
		AppHost.waitFor(() -> a.memberAdapter.items.size() == 9, 10000);

		a.leaderHeaderView.performClick();
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("USERID_KEY", 0));
		// Swipe menu item 1 starts the profile with that member's id.
		row(a, "莉莉").findViewById(1).performClick();
		assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("USERID_KEY", 0));
	}

	@Test
	public void onlyTheOwnerRemovesMembers() throws Exception {
		host.login("lily@example.com");
		GroupMemberListActivity asMember = memberList(GroupHomeTest.open(1, 1));
		// For a plain member, the remove item only shows a toast and leaves the server list
		// unchanged.
		row(asMember, "阿强").findViewById(2).performClick();
		assertEquals("只有圈主才能删除成员", AppHost.lastToast());
		assertTrue(members(1).contains("阿强"));

		host.login("test@example.com");
		GroupMemberListActivity a = memberList(GroupHomeTest.open(1, 1));
		row(a, "阿强").findViewById(2).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定踢出该成员？", text(confirm.getWindow().getDecorView(), R.id.content));
		// right_btn cancels, so the count stays at 3.
		confirm.findViewById(R.id.right_btn).performClick();
		assertEquals(3, a.memberAdapter.items.size());

		row(a, "阿强").findViewById(2).performClick();
		// The confirm dialog is reused, and left_btn confirms. The row disappears after the server
		// answers.
		confirm.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> a.memberAdapter.items.size() == 2, 10000);
		assertEquals("删除成功", AppHost.lastToast());
		assertFalse(members(1).contains("阿强"));
		// Removing a member also removes them from the score ranking.
		JSONObject rank = HttpHelper.requestJson(ApiRequests.getScoreRankRequest(1));
		assertEquals(3, rank.getJSONArray("rank_list").length());
	}
}
