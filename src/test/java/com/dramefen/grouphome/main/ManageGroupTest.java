/*
 * Covers the owner's management screens, reached from the group home's action dialog: join review
 * in JoinExamineActivity, and the summary and join-type editors under ManageCoterieActivity. Each
 * test acts in the UI and then confirms on the server, using member lists and apply lists fetched
 * with HttpHelper and switching login where needed. The helpers row and pull are shared with other
 * tests. row finds a laid-out list child by applicant name, and pull feeds a drag gesture to a
 * pull-to-refresh view.
 */
package com.dramefen.grouphome.main;

import static com.dramefen.grouphome.main.GroupHomeTest.actions;
import static com.dramefen.grouphome.main.GroupHomeTest.open;
import static com.dramefen.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.net.HttpHelper;
import com.dramefen.main.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageGroupTest {
	@Rule
	public final AppHost host = new AppHost();

	/** The shown row of that applicant, or of the first one when name is null. */
	static View row(ListView list, String name) {
		// Only the children currently laid out are searched. An applicant scrolled out of view is
		// therefore not found, and the method throws.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView v = list.getChildAt(i).findViewById(R.id.request_join_name);
			// Children without a name view are skipped.
			if (v != null && (name == null || v.getText().toString().equals(name)))
				return list.getChildAt(i);
		}
		throw new AssertionError("no row " + name);
	}

	/** A finger pulls the list down and lets go. */
	public static void pull(View ptr) {
		// All four events share one down time and event time. The drag comes from y moving from 50
		// to 450 while x stays at 100.
		long t = SystemClock.uptimeMillis();
		// Each entry is {action, y}. The action is kept as a float so it fits the array and is
		// cast back when used.
		for (float[] m : new float[][] { { MotionEvent.ACTION_DOWN, 50 }, { MotionEvent.ACTION_MOVE, 80 }, { MotionEvent.ACTION_MOVE, 450 },
				{ MotionEvent.ACTION_UP, 450 } }) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) m[0], 100, m[1], 0));
		}
	}

	static boolean member(JSONArray members, int userId) throws Exception {
		// A linear scan by id that returns true on the first match and false for an empty array.
		for (int i = 0; i < members.length(); i++)
			if (members.getJSONObject(i).getInt("id") == userId)
				return true;
		return false;
	}

	static JSONArray members(int groupId) throws Exception {
		// Only page 1 is read, so member treats anyone beyond the first page as absent.
		return HttpHelper.requestJson(ApiRequests.getMemberListRequest(groupId, 1)).getJSONArray("member_list");
	}

	/**
	 * The caller must already be logged in as the owner, because only the owner's dialog shows the
	 * review button.
	 */
	JoinExamineActivity review() throws Exception {
		GroupHomeActivity home = open(1, 1);
		actions(home).findViewById(R.id.join_examine_btn).performClick();
		JoinExamineActivity a = (JoinExamineActivity) AppHost.follow(home);
		// The list becoming visible marks a successful load.
		AppHost.waitFor(() -> a.refreshListView.getVisibility() == View.VISIBLE, 10000);
		assertEquals("加入审核", text(a, R.id.title));
		return a;
	}

	@Test
	public void managerPassesAndRefusesJoinRequests() throws Exception {
		host.login("test@example.com");
		JoinExamineActivity a = review();
		ListView list = a.refreshListView.getRefreshableView();
		assertEquals(2, a.adapter.items.size());
		View wang = row(list, "老王");
		assertEquals("我也喜欢仙侠，求加入！", text(wang, R.id.request_join_content));
		assertEquals("2小时前", text(wang, R.id.request_join_time));

		// Tapping the head starts that applicant's profile with USERID_KEY 5.
		wang.findViewById(R.id.head).performClick();
		assertEquals(5, shadowOf(a).getNextStartedActivity().getIntExtra("USERID_KEY", 0));
		// Passing removes the row only after the server agrees. The count drops from 2 to 1, and
		// user 5 then appears on the member list.
		wang.findViewById(R.id.pass).performClick();
		AppHost.waitFor(() -> a.adapter.items.size() == 1, 10000);
		assertEquals("已通过该申请", AppHost.lastToast());
		assertTrue(member(members(1), 5));

		// refused elsewhere meanwhile: the server's message shows and the row stays until a refresh
		HttpHelper.requestJson(ApiRequests.setGroupApplyRequest(1, 6, 2));
		row(list, "糖糖").findViewById(R.id.pass).performClick();
		AppHost.waitFor(() -> "该申请已处理".equals(AppHost.lastToast()), 10000);
		assertEquals(1, a.adapter.items.size());
		assertFalse(member(members(1), 6));
		// Only a pull reloads the list and drops the stale row.
		pull(a.refreshListView);
		AppHost.waitFor(() -> a.adapter.items.isEmpty(), 10000);

		// the empty list still refreshes on a pull
		HttpHelper.requestJson(ApiRequests.registerRequest("新人", "secret", "new@example.com"));
		HttpHelper.requestJson(ApiRequests.sendGroupVerifyRequest(1, "求加入"));
		host.login("test@example.com");
		pull(a.refreshListView);
		AppHost.waitFor(() -> a.adapter.items.size() == 1, 10000);
	}

	@Test
	public void reviewRetriesAfterAFailedLoad() throws Exception {
		host.login("test@example.com");
		// The home loads while the server is up, so its dialog has the owner's buttons. The server
		// stops only afterwards, so the review screen's own load fails.
		GroupHomeActivity home = open(1, 1);
		host.server.stop();
		actions(home).findViewById(R.id.join_examine_btn).performClick();
		JoinExamineActivity a = (JoinExamineActivity) AppHost.follow(home);
		AppHost.waitFor(() -> a.findViewById(R.id.load_again_layout).isShown(), 10000);

		// The restarted server's base URL goes into api.base, and the owner logs in again before
		// the retry.
		System.setProperty("api.base", host.server.start(0));
		host.login("test@example.com");
		a.findViewById(R.id.load_again_layout).performClick();
		AppHost.waitFor(() -> a.refreshListView.isShown(), 10000);
		assertEquals(2, a.adapter.items.size());
	}

	@Test
	public void requestsComePagedAndARefusalJoinsNobody() throws Exception {
		// Ten new applications plus the two already pending make 12. The first page holds 10, and
		// the footer tap loads the other 2.
		for (int i = 0; i < 10; i++) {
			HttpHelper.requestJson(ApiRequests.registerRequest("新人" + i, "secret", "new" + i + "@example.com"));
			HttpHelper.requestJson(ApiRequests.sendGroupVerifyRequest(1, "求加入" + i));
		}
		host.login("test@example.com");
		JoinExamineActivity a = review();
		assertEquals(10, a.adapter.items.size());
		a.adapter.footerView.getView().performClick();
		a.adapter.footerView.getView().performClick(); // a second tap while the page loads asks for nothing more
		AppHost.waitFor(() -> a.adapter.items.size() == 12, 10000);

		ListView list = a.refreshListView.getRefreshableView();
		// Passing null takes whichever row is shown first. Its name is kept so the test can check
		// that it disappears from the server list.
		View first = row(list, null);
		String name = text(first, R.id.request_join_name);
		first.findViewById(R.id.refuse).performClick();
		AppHost.waitFor(() -> a.adapter.items.size() == 11, 10000);
		assertEquals("已拒绝该申请", AppHost.lastToast());
		JSONObject applies = HttpHelper.requestJson(ApiRequests.getApplyListRequest(1, 1));
		// cnt falls from 12 to 11 while the member count stays at 4, so a refusal adds nobody.
		assertEquals(11, applies.getInt("cnt"));
		assertFalse(applies.toString().contains(name));
		assertEquals(4, members(1).length());
	}

	@Test
	public void managerEditsSummaryAndJoinType() throws Exception {
		host.login("test@example.com");
		GroupHomeActivity home = open(1, 1);
		// For the owner, dialog_btn opens ManageCoterieActivity.
		actions(home).findViewById(R.id.dialog_btn).performClick();
		ManageCoterieActivity manage = (ManageCoterieActivity) AppHost.follow(home);
		assertEquals("一起聊仙侠游戏、组队刷副本。", text(manage, R.id.summary));
		assertEquals("自由加入", text(manage, R.id.jointype));

		manage.findViewById(R.id.summary_layout).performClick();
		SetSummaryActivity summary = (SetSummaryActivity) AppHost.follow(manage);
		assertEquals("一起聊仙侠游戏、组队刷副本。", summary.summaryEdit.getText().toString());
		// An empty summary is not saved, and the editor stays open.
		summary.summaryEdit.setText("");
		summary.findViewById(R.id.save).performClick();
		assertFalse(summary.isFinishing());
		summary.summaryEdit.setText("周末一起打副本");
		summary.findViewById(R.id.save).performClick();
		// A non-empty save finishes the editor. The new text then shows on both the manage screen
		// and the home summary behind it.
		AppHost.waitFor(summary::isFinishing, 10000);
		assertEquals("简介修改成功", AppHost.lastToast());
		assertEquals("周末一起打副本", text(manage, R.id.summary));
		assertEquals("周末一起打副本", text(home, R.id.grouphome_summary_content));

		manage.findViewById(R.id.set_jointype_layout).performClick();
		SetJoinTypeActivity joinType = (SetJoinTypeActivity) AppHost.follow(manage);
		assertEquals(R.id.jointype_free_radiobutton, joinType.joinTypeGroup.getCheckedRadioButtonId());
		// Choosing the review option and saving sets joinAccess to 1 on the home's groupInfo and
		// join_access to 1 on the server.
		joinType.joinTypeGroup.check(R.id.jointype_examine_radiobutton);
		joinType.findViewById(R.id.save).performClick();
		AppHost.waitFor(joinType::isFinishing, 10000);
		assertEquals("加入方式修改成功", AppHost.lastToast());
		assertEquals("审核加入", text(manage, R.id.jointype));
		assertEquals(1, home.groupInfo.joinAccess);

		JSONObject group = GroupHomeTest.groupInfo(1).getJSONObject("group");
		assertEquals("周末一起打副本", group.getString("desc"));
		assertEquals(1, group.getInt("join_access"));
		// a newcomer must now apply
		host.login("wang@example.com");
		JSONObject join = HttpHelper.requestJson(ApiRequests.joinGroupRequest(1));
		assertTrue(join.getBoolean("need_verify"));
	}
}
