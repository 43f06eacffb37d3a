/*
 * Drives the group home screen end to end under Robolectric against the server held by the AppHost
 * rule. Each test opens the activity, either through open or by following a tap from the main
 * screen, and loaded then waits until a fragment or the retry layout appears. The test acts
 * through clicks and reads views and fields such as currentFragment, groupEditDialog and
 * groupInfo. A join or quit is checked twice: in the UI, and on the server through groupInfo.
 * host.login only affects later requests, so tests log in before open whenever the loaded page
 * must match a role.
 */
package com.dramefen.grouphome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.Navigator;
import com.dramefen.grouphome.dynamic.DynamicFragment;
import com.dramefen.grouphome.grouppurchase.GroupFragment;
import com.dramefen.grouphome.summary.GroupSummaryFragment;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupHomeTest {
	@Rule
	public final AppHost host = new AppHost();

	/** Starts the group home with the Intent Navigator.openGroupHome builds, and waits for the load. */
	public static GroupHomeActivity open(int groupId, int from) throws Exception {
		// A one-element array lets the anonymous ContextWrapper hand the Intent back, because
		// inner classes can only capture effectively final locals.
		Intent[] started = {null};
		// The wrapper records startActivity instead of launching anything, so the Intent Navigator
		// built can be given to buildActivity. If Navigator never calls startActivity, started[0]
		// stays null.
		Navigator.openGroupHome(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public void startActivity(Intent intent) {
				started[0] = intent;
			}
		}, groupId, from);
		// setup() runs the lifecycle through resume, so the layout exists and the first request
		// has started before loaded begins polling.
		return loaded(Robolectric.buildActivity(GroupHomeActivity.class, started[0]).setup().get());
	}

	static GroupHomeActivity loaded(GroupHomeActivity a) throws Exception {
		// Either outcome ends the wait. A non-null currentFragment means the data arrived, and a
		// shown retry layout means the request failed; each test then asserts which one happened.
		AppHost.waitFor(() -> a.currentFragment != null || visible(a, R.id.load_again_layout), 10000);
		return a;
	}

	static boolean visible(android.app.Activity a, int id) {
		View v = a.findViewById(id);
		// isShown also needs every ancestor to be visible, so a view inside a hidden parent counts
		// as not visible. An id missing from the layout gives false rather than throwing.
		return v != null && v.isShown();
	}

	/** Opens the action dialog from the "more" button, as a user does. */
	static GroupEditDialog actions(GroupHomeActivity a) {
		// The assert fails at once if the tap did not show the dialog, so callers can use the
		// returned dialog without checking it.
		a.findViewById(R.id.classify).performClick();
		assertTrue(a.groupEditDialog.isShowing());
		return a.groupEditDialog;
	}

	public static JSONObject groupInfo(int groupId) throws Exception {
		return HttpHelper.requestJson(ApiRequests.getGroupInfoRequest(groupId));
	}

	@Test
	public void recommendedGroupOpensItsHomeOnTheSummaryTab() throws Exception {
		// guideShown is static and outlives a single activity. Resetting it makes this run count
		// as a first launch, so the guide overlay checked at the end appears.
		GroupHomeActivity.guideShown = false;
		MainActivity main = AppHost.startMain();
		// The recommended groups are reached through the main screen's dynamic tab, and the link
		// is looked up only after that tab has built it.
		main.findViewById(R.id.dynamic).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.dynamic_suspension_link) != null, 10000);
		main.findViewById(R.id.dynamic_suspension_link).performClick();
		// Each poll advances the main looper by 100 ms so that work posted with a delay gets to
		// run. Without this, the recommended entry would never become VISIBLE.
		AppHost.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return main.findViewById(R.id.recommend_group_1).getVisibility() == View.VISIBLE;
		}, 10000);
		main.findViewById(R.id.recommend_group_1).performClick();
		// follow returns the activity started from main, and loaded then waits for its group data.
		GroupHomeActivity a = loaded((GroupHomeActivity) AppHost.follow(main));

		assertTrue(a.currentFragment instanceof GroupSummaryFragment);
		assertEquals("仙侠同好会", text(a, R.id.title));
		assertEquals("仙侠同好会", text(a, R.id.group_head_groupname));
		assertEquals("3", text(a, R.id.group_head_groupnum));
		assertEquals("一起聊仙侠游戏、组队刷副本。", text(a, R.id.grouphome_summary_content));
		LinearLayout heads = a.findViewById(R.id.grouphome_summary_groupmember_list);
		assertEquals(4, heads.getChildCount());
		assertTrue(visible(a, R.id.classify));

		// first launch: the guide covers the screen and the next touch only hides it
		assertTrue(visible(a, R.id.guid_grouphome));
		// This is a down event at (10, 10). The false return, together with the guide being hidden
		// afterwards, is how the test checks that the touch did nothing else.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		assertFalse(a.dispatchTouchEvent(down));
		assertFalse(visible(a, R.id.guid_grouphome));
	}

	@Test
	public void tabsSwitchTheFragmentUnderTheHeader() throws Exception {
		// A from value of 2 opens the page on the dynamic tab, as the next two assertions confirm.
		GroupHomeActivity a = open(1, 2);
		RadioGroup tabs = a.findViewById(R.id.bottom_btn_layout);
		assertTrue(a.currentFragment instanceof DynamicFragment);
		assertEquals(R.id.dynamic_layout, tabs.getCheckedRadioButtonId());

		a.findViewById(R.id.grouppurchase_layout).performClick();
		// Fragment transactions commit on the main looper, so it is idled before currentFragment
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.currentFragment instanceof GroupFragment);
		// Switching tabs hides the previous fragment rather than removing it, which is why it can
		// still be found by its tag.
		assertTrue(a.getSupportFragmentManager().findFragmentByTag("GroupHomeDynamicFragment").isHidden());
		assertEquals(R.id.grouppurchase_layout, tabs.getCheckedRadioButtonId());

		a.findViewById(R.id.refinement_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.currentFragment instanceof GroupSummaryFragment);
		assertTrue(a.getSupportFragmentManager().findFragmentByTag("GroupHomePurchaseFragment").isHidden());
		assertEquals(R.id.refinement_layout, tabs.getCheckedRadioButtonId());

		// The header's group icon also shows the summary, but it leaves the RadioGroup with no
		// checked button (-1), unlike the summary tab.
		a.findViewById(R.id.group_icon_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.currentFragment instanceof GroupSummaryFragment);
		assertEquals(-1, tabs.getCheckedRadioButtonId());
	}

	@Test
	public void scrollingHidesAndRestoresTheTitleBar() throws Exception {
		// A from value of 3 opens the page on the purchase list. Its scroll listener is taken from
		// the shadow so that scroll states can be fed in directly.
		GroupHomeActivity a = open(1, 3);
		ListView list = a.findViewById(R.id.grouppurchase_listview);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		View bar = a.findViewById(R.id.grouphome_title_layout);

		// Starting a touch scroll hides the header's back and more buttons.
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		assertEquals(View.GONE, a.findViewById(R.id.back).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.classify).getVisibility());
		// After scrolling far down and going idle, the title bar shows with its own more button,
		// and that button opens the same action dialog.
		list.scrollListBy(2000);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(View.VISIBLE, bar.getVisibility());
		a.findViewById(R.id.title_classify).performClick();
		assertTrue(a.groupEditDialog.isShowing());
		a.groupEditDialog.dismiss();

		// A new scroll hides the bar only after the looper has run for two seconds.
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, bar.getVisibility());
		// Back at the top and idle, the header buttons return while the title bar stays invisible.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.back).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.classify).getVisibility());
		assertEquals(View.INVISIBLE, bar.getVisibility());
	}

	@Test
	public void failedLoadOffersARetry() throws Exception {
		// Stopping the server before open makes the first load fail, so loaded returns with the
		// retry layout shown.
		host.server.stop();
		GroupHomeActivity a = open(1, 1);
		assertTrue(visible(a, R.id.load_again_layout));
		assertFalse(visible(a, R.id.classify));

		// The restarted server's base URL is written into api.base so that the retry reaches it.
		System.setProperty("api.base", host.server.start(0));
		a.findViewById(R.id.load_again_layout).performClick();
		// The retry reloads inside the same activity. The test waits on currentFragment alone
		// because loaded would also accept the retry layout that is still on screen.
		AppHost.waitFor(() -> a.currentFragment != null, 10000);
		assertEquals("仙侠同好会", text(a, R.id.title));
		assertTrue(visible(a, R.id.classify));
	}

	@Test
	public void theActionDialogFollowsTheRole() throws Exception {
		// With no login, the dialog offers joining and no review button. The join tap is refused
		// with a login toast, and the dialog closes.
		GroupEditDialog guest = actions(open(1, 1));
		assertEquals("加入圈", text(guest, R.id.dialog_text));
		assertEquals(View.GONE, guest.findViewById(R.id.join_examine_btn).getVisibility());
		guest.findViewById(R.id.dialog_btn).performClick();
		assertEquals("要先登录后才能加入圈子", AppHost.lastToast());
		assertFalse(guest.isShowing());

		// Each role gets a fresh open after its login, so the loaded group info matches that user.
		host.login("lily@example.com");
		GroupEditDialog member = actions(open(1, 1));
		assertEquals("退出圈", text(member, R.id.dialog_text));
		assertEquals(View.GONE, member.findViewById(R.id.join_examine_btn).getVisibility());

		host.login("test@example.com");
		GroupHomeActivity home = open(1, 3);
		GroupEditDialog owner = actions(home);
		assertEquals("圈管理", text(owner, R.id.dialog_text));
		assertEquals(View.VISIBLE, owner.findViewById(R.id.join_examine_btn).getVisibility());
		// dialog_btn_material closes the dialog and switches the home to the summary tab. For the
		// owner, dialog_btn starts ManageCoterieActivity and passes the loaded GroupInfo as a
		// Serializable extra.
		owner.findViewById(R.id.dialog_btn_material).performClick();
		assertFalse(owner.isShowing());
		assertTrue(home.currentFragment instanceof GroupSummaryFragment);
		// The dialog is opened again because the previous tap closed it.
		owner = actions(home);
		owner.findViewById(R.id.dialog_btn).performClick();
		Intent manage = shadowOf(home).getNextStartedActivity();
		assertEquals(ManageCoterieActivity.class.getName(), manage.getComponent().getClassName());
		assertEquals(1, ((GroupInfo) manage.getSerializableExtra("GROUPINFOBEAN_KEY")).groupId);
	}

	@Test
	public void freeJoinThenQuitChangeMembership() throws Exception {
		host.login("wang@example.com");
		GroupHomeActivity a = open(1, 1);
		// For a free-join group the tap joins directly, with no apply dialog. The wait ends when
		// groupInfo.isMember flips after the response arrives.
		actions(a).findViewById(R.id.dialog_btn).performClick();
		AppHost.waitFor(() -> a.groupInfo.isMember, 10000);
		assertEquals("加入成功！发个留言认识一下大家吧！", AppHost.lastToast());
		assertTrue(groupInfo(1).getBoolean("is_member"));

		GroupEditDialog dialog = actions(a);
		assertEquals("退出圈", text(dialog, R.id.dialog_text));
		dialog.findViewById(R.id.dialog_btn).performClick();
		// Quitting asks for confirmation first. right_btn cancels and leaves the membership as it
		// was.
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要退出《仙侠同好会》吗？", text(confirm, R.id.content));
		confirm.findViewById(R.id.right_btn).performClick();
		assertFalse(confirm.isShowing());
		assertTrue(a.groupInfo.isMember);

		// The next quit tap brings back the same confirm dialog, so the earlier reference is
		// clicked again. left_btn confirms the quit.
		actions(a).findViewById(R.id.dialog_btn).performClick();
		confirm.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> !a.groupInfo.isMember, 10000);
		assertEquals("你已退出仙侠同好会", AppHost.lastToast());
		assertFalse(groupInfo(1).getBoolean("is_member"));
		assertEquals("加入圈", text(actions(a), R.id.dialog_text));
	}

	@Test
	public void quitRefusedByTheServerKeepsTheMembership() throws Exception {
		// The page is loaded as a member first. The owner then removes member 2 on the server, so
		// the page still believes in the membership when the quit is sent.
		host.login("lily@example.com");
		GroupHomeActivity a = open(1, 1);
		host.login("test@example.com");
		HttpHelper.requestJson(ApiRequests.deleteGroupMemberRequest(1, 2));
		host.login("lily@example.com");
		actions(a).findViewById(R.id.dialog_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
		// The server's refusal becomes the toast, and isMember stays true.
		AppHost.waitFor(() -> "你不是该群成员".equals(AppHost.lastToast()), 10000);
		assertTrue(a.groupInfo.isMember);
	}

	@Test
	public void reviewedGroupTakesAnApplyMessageAndClosedGroupRefuses() throws Exception {
		host.login("rain@example.com");
		// Group 2 requires review. The join tap creates applyDialog only after a round trip, which
		// is why the test waits for it.
		GroupHomeActivity a = open(2, 1);
		actions(a).findViewById(R.id.dialog_btn).performClick();
		AppHost.waitFor(() -> a.groupEditDialog.applyDialog != null && a.groupEditDialog.applyDialog.isShowing(), 10000);
		SubmitApplyDialog apply = a.groupEditDialog.applyDialog;
		// An empty message is rejected on the spot with a toast, and the dialog stays open.
		apply.findViewById(R.id.makesure).performClick();
		assertEquals("请输入验证消息", AppHost.lastToast());
		assertTrue(apply.isShowing());

		apply.applyEdit.setText("我家有两只猫");
		apply.findViewById(R.id.makesure).performClick();
		AppHost.waitFor(() -> !apply.isShowing(), 10000);
		assertEquals("申请已提交，等待圈主审核", AppHost.lastToast());
		// Applying does not make the user a member. The message is read back from the apply list
		// while logged in as the reviewer.
		assertFalse(groupInfo(2).getBoolean("is_member"));
		host.login("lily@example.com");
		JSONObject applies = HttpHelper.requestJson(ApiRequests.getApplyListRequest(2, 1));
		assertEquals("我家有两只猫", applies.getJSONArray("apply_list").getJSONObject(0).getString("content"));

		host.login("test@example.com");
		// Group 3 refuses joins. The server's message is shown as a toast, and applyDialog is
		// never created.
		GroupHomeActivity closed = open(3, 1);
		actions(closed).findViewById(R.id.dialog_btn).performClick();
		AppHost.waitFor(() -> "该群不允许加入".equals(AppHost.lastToast()), 10000);
		assertNull(closed.groupEditDialog.applyDialog);
		assertFalse(groupInfo(3).getBoolean("is_member"));
	}
}
