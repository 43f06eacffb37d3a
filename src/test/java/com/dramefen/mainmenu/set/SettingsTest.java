/*
 * Walks the settings screens: which rows the menu shows, the screens that hidden rows still open,
 * the three reminder switches and how they are stored in shared preferences, and the feedback form
 * from field checks through to the rows the test server keeps. Most steps go through open, which
 * clicks an entry and follows to the activity it started. Only the feedback test logs in; the
 * others run without an account.
 */
package com.dramefen.mainmenu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void menuOpensSettingsWithVersionInfoAndFeedbackOnly() throws Exception {
		MainActivity main = AppHost.startMain();
		SetActivity set = (SetActivity) open(main, main.findViewById(R.id.set_layout));
		assertEquals("设置", text(set, R.id.title));
		// These four rows are laid out hidden; only the feedback row is shown among them.
		for (int id : new int[] { R.id.browseset_layout, R.id.messageremind_layout, R.id.privateset_layout, R.id.assist_layout })
			assertEquals(View.GONE, set.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, set.findViewById(R.id.feed_layout).getVisibility());

		Activity version = open(set, set.findViewById(R.id.versioninfo_layout));
		assertEquals("版本信息", text(version, R.id.title));
		// The version line is the app name, two spaces, then 1.0.
		assertEquals(set.getString(R.string.app_name) + "  1.0", text(version, R.id.version));
		version.findViewById(R.id.Welcome_page_layout).performClick();
		// The welcome row starts WelcomeActivity, checked by class name only, without creating it.
		assertEquals("com.dramefen.main.WelcomeActivity", shadowOf(version).getNextStartedActivity().getComponent().getClassName());
		version.findViewById(R.id.back).performClick();
		assertTrue(version.isFinishing());
	}

	@Test
	public void hiddenRowsStillOpenTheirScreens() throws Exception {
		// The settings screen is built directly, so clicks on hidden rows still reach their
		// listeners.
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		Activity browse = open(set, set.findViewById(R.id.browseset_layout));
		assertEquals("浏览设置", text(browse, R.id.title));
		assertEquals("图片质量", text(open(browse, browse.findViewById(R.id.image_quality_layout)), R.id.title));

		Activity privacy = open(set, set.findViewById(R.id.privateset_layout));
		assertEquals("私隐设置", text(privacy, R.id.title));
		assertEquals("查找方式", text(open(privacy, privacy.findViewById(R.id.searchtype_layout)), R.id.title));
		Activity black = open(privacy, privacy.findViewById(R.id.blacklist_layout));
		ListView list = (ListView) black.findViewById(R.id.black_list);
		// The blacklist holds 20 entries; position 3 is bound with a null convert view to read its
		// name.
		assertEquals(20, list.getAdapter().getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("示例用户", text(row, R.id.user_name));
		row.findViewById(R.id.blackList_layout).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BlackListEditDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		Activity assist = open(set, set.findViewById(R.id.assist_layout));
		assertEquals("辅助功能", text(assist, R.id.title));
		assist.findViewById(R.id.clean_cache_layout).performClick();
		Dialog clean = ShadowDialog.getLatestDialog();
		assertEquals("清空缓存", text(clean, R.id.title));
		// Here left_btn closes the cache dialog.
		clean.findViewById(R.id.left_btn).performClick();
		assertFalse(clean.isShowing());
	}

	@Test
	public void remindSwitchesAreStoredUnderTheirKeysAndShownAgain() throws Exception {
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		MessageRemindActivity remind = (MessageRemindActivity) open(set, set.findViewById(R.id.messageremind_layout));
		assertEquals("消息提醒", text(remind, R.id.title));
		// All three switches start on when nothing is stored.
		assertSwitches(remind, true, true, true);

		remind.findViewById(R.id.messageremind_layout).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("关闭后你将可能错过非常重要的消息！仍然继续吗？", text(confirm, R.id.content));
		// Turning the master reminder off asks first; left_btn goes ahead and turns it off.
		confirm.findViewById(R.id.left_btn).performClick();
		remind.findViewById(R.id.friendmessage_layout).performClick();
		confirm = ShadowDialog.getLatestDialog();
		assertEquals("好友消息", text(confirm, R.id.title));
		// right_btn backs out, so the friend switch stays on and nothing is written for it.
		confirm.findViewById(R.id.right_btn).performClick();
		remind.findViewById(R.id.groupmessage_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
		assertSwitches(remind, false, true, false);
		remind.findViewById(R.id.groupmessage_layout).performClick();
		// Turning a switch back on asks nothing; a second click on the group row turns it on at
		// once.
		assertSwitches(remind, false, true, true);

		assertFalse(prefs(remind).getBoolean("SHAREDPREFERENCE_KEY_MESSAGEREMIND", true));
		// Only switches the user changed are stored: the friend key is absent, yet it reads as on.
		assertFalse(prefs(remind).contains("SHAREDPREFERENCE_KEY_FRIENDMESSAGE"));
		assertTrue(prefs(remind).getBoolean("SHAREDPREFERENCE_KEY_GROUPMESSAGE", false));
		remind.findViewById(R.id.back).performClick();
		// Leaving and reopening reads the stored values, giving off, on, on.
		assertSwitches((MessageRemindActivity) open(set, set.findViewById(R.id.messageremind_layout)), false, true, true);
	}

	@Test
	public void feedbackNeedsEveryFieldAndReachesTheServer() throws Exception {
		host.login("test@example.com");
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		FeedActivity feed = (FeedActivity) open(set, set.findViewById(R.id.feed_layout));
		// The email field starts filled with the logged-in account's address.
		assertEquals("test@example.com", feed.emailEdit.getText().toString());
		feed.emailEdit.setText("");
		// Empty fields are checked in order email, title, body; each refusal is a toast and sends
		// nothing.
		assertEquals("请输入邮箱", commit(feed));
		feed.emailEdit.setText("me@example.com");
		assertEquals("请输入标题", commit(feed));
		feed.feedTitleEdit.setText("建议");
		assertEquals("请输入正文", commit(feed));
		feed.contentEdit.setText("   ");
		// Blank body text passes the local check, but the server refuses it: a failure toast, the
		// screen stays open and no feedback row is stored.
		commit(feed);
		AppHost.waitFor(() -> "操作失败".equals(AppHost.lastToast()), 5000);
		assertFalse(feed.isFinishing());
		assertTrue(host.server.rows("feedback").isEmpty());

		feed.contentEdit.setText("希望增加夜间模式");
		commit(feed);
		// On success the screen finishes and exactly one row holds the title, body and edited
		// email.
		AppHost.waitFor(feed::isFinishing, 5000);
		assertEquals("反馈成功", AppHost.lastToast());
		List<JSONObject> sent = host.server.rows("feedback");
		assertEquals(1, sent.size());
		assertEquals("建议", sent.get(0).getString("title"));
		assertEquals("希望增加夜间模式", sent.get(0).getString("content"));
		assertEquals("me@example.com", sent.get(0).getString("email"));
	}

	/**
	 * Clicks the entry and returns the activity started from the given screen.
	 */
	private static Activity open(Activity from, View entry) {
		entry.performClick();
		return AppHost.follow(from);
	}

	/**
	 * Returns the latest toast right after tapping commit, which only covers checks done before
	 * any request is sent.
	 */
	private static String commit(FeedActivity feed) {
		feed.findViewById(R.id.commit).performClick();
		return AppHost.lastToast();
	}

	/**
	 * Expects one value per switch, in the order master, friend, group; passing fewer than three
	 * fails with an index error. A switch is on when its text view's background was created from
	 * common_switch_on.
	 */
	private static void assertSwitches(Activity remind, boolean... on) {
		int[] ids = { R.id.messageremind_text, R.id.friendmessage_text, R.id.groupmessage_text };
		for (int i = 0; i < ids.length; i++) {
			int res = shadowOf(remind.findViewById(ids[i]).getBackground()).getCreatedFromResId();
			assertEquals("switch " + i, on[i], res == R.drawable.common_switch_on);
		}
	}

	/**
	 * Opens the private preference file that the reminder screen writes its keys to.
	 */
	private static android.content.SharedPreferences prefs(Context c) {
		return c.getSharedPreferences("SHAREDPREFERENCE_KEY", Context.MODE_PRIVATE);
	}
}
