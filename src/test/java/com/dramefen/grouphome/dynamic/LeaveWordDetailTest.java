/*
 * Robolectric tests for the message detail screen: the header, praise names, reply paging, retry
 * after a failed load, liking, replying and deleting replies. Each test opens the screen through
 * openDetail, which waits until either the content or the retry layout shows, and then reads the
 * activity's view fields and ReplyListAdapter directly. Server state is set up or checked through
 * HttpHelper and ApiRequests. Tests that change replies also open the group's message list with
 * GroupMessagesTest.openMessages, to see the new reply count reach that list too.
 */
package com.dramefen.grouphome.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.dynamic.DynamicFeedTest;
import com.dramefen.grouphome.summary.GroupMemberInfoActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaveWordDetailTest {
	@Rule
	public final AppHost host = new AppHost();

	/** The detail screen, started with the Intent Navigator.openLeaveWordDetail builds. */
	static LeaveWordDetailActivity openDetail(int id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveWordDetailActivity.class).putExtra("LEAVEWORDID_KEY", id);
		LeaveWordDetailActivity detail = Robolectric.buildActivity(LeaveWordDetailActivity.class, intent).setup().get();
		// Loading ends in one of two layouts; waiting for either lets the failed-load test use
		// this helper, and callers check which one shows.
		AppHost.waitFor(() -> detail.findViewById(R.id.info_layout).getVisibility() == View.VISIBLE
				|| detail.findViewById(R.id.load_again_layout).getVisibility() == View.VISIBLE, 10000);
		return detail;
	}

	static String praiseNames(LeaveWordDetailActivity detail) {
		// Empty when the praise line is hidden, so leftover text in a hidden view never counts.
		return detail.praiseNameView.getVisibility() == View.VISIBLE ? detail.praiseNameView.getText().toString() : "";
	}

	static void reply(int messageId, int toUserId, String content) throws Exception {
		// Adds a reply in group 1 through the API without the UI; toUserId 0 is the value the top
		// reply button also sets.
		HttpHelper.requestJson(ApiRequests.addGroupMessageRequest(1, messageId, content, toUserId, null));
	}

	@Test
	public void detailShowsHeaderPraiseNamesCountsAndReplies() throws Exception {
		// Opened without login.
		LeaveWordDetailActivity detail = openDetail(1);
		assertEquals("内容页", text(detail, R.id.title));
		assertEquals("小明", detail.nameView.getText().toString());
		assertEquals("今晚八点组队刷副本，有人一起吗？", detail.infoView.getText().toString());
		assertEquals("3小时前", detail.timeView.getText().toString());
		assertEquals(1, detail.imageLayout.getChildCount());
		// Two likers, listed by name with the total.
		assertEquals("小雨，莉莉等2人觉得很赞", praiseNames(detail));
		assertEquals("2", text(detail, R.id.leaveword_top_praise_amount));
		// Message 1 starts with four replies.
		assertEquals("4", text(detail, R.id.leaveword_top_reply_amount));

		ReplyListAdapter replies = detail.leaveWordAdapter;
		assertEquals(4, replies.getCount());
		// The third reply is addressed to another user, so its text carries the reply-to prefix.
		View row = replies.getView(2, null, null);
		assertEquals("阿强", text(row, R.id.name));
		assertEquals("回复 莉莉：我也来", text(row, R.id.info));
		// The last row hides its divider.
		assertEquals(View.INVISIBLE, replies.getView(3, null, null).findViewById(R.id.common_cutline).getVisibility());
		// Tapping a reply's avatar opens that replier's member page with USERID_KEY 3.
		row.findViewById(R.id.head_icon).performClick();
		Intent member = DynamicFeedTest.next(detail, GroupMemberInfoActivity.class);
		assertEquals(3, member.getIntExtra("USERID_KEY", 0));

		detail.imageLayout.getChildAt(0).findViewById(R.id.addimg1).performClick();
		Intent viewer = DynamicFeedTest.next(detail, ImageDetailActivity.class);
		// The viewer receives the full image list; the first entry is checked by the suffix of its
		// URL.
		assertTrue(((java.util.ArrayList) viewer.getSerializableExtra("IMAGE_LIST_KEY")).get(0).toString().endsWith("480x480/9fa8da.png"));

		// Message 2 has one like and no images; message 24 has no likes, so its praise line is
		// hidden.
		detail = openDetail(2);
		assertEquals("1", text(detail, R.id.leaveword_top_praise_amount));
		assertEquals("阿强觉得很赞", praiseNames(detail));
		assertEquals(0, detail.imageLayout.getChildCount());
		detail = openDetail(24);
		assertEquals("", praiseNames(detail));
	}

	@Test
	public void repliesPageUntilTheTotalAndPullToRefreshReloads() throws Exception {
		host.login("test@example.com");
		// The 4 existing replies plus these 8 make 12, more than the first page of 10.
		for (int i = 0; i < 8; i++) {
			reply(1, 0, "第" + i + "条");
		}
		LeaveWordDetailActivity detail = openDetail(1);
		ReplyListAdapter replies = detail.leaveWordAdapter;
		assertEquals(10, replies.getCount());
		ListView list = detail.pullRefreshListView.getRefreshableView();
		DynamicFeedTest.scrollToEnd(list);
		// The second page brings the count to 12 and must finish loading.
		AppHost.waitFor(() -> replies.getCount() == 12 && !replies.loadingMore, 10000);
		// With all 12 loaded, another scroll starts nothing.
		DynamicFeedTest.scrollToEnd(list);
		assertTrue(!replies.loadingMore);

		// A reply added through the API appears only after a pull to refresh.
		reply(1, 0, "刷新后可见");
		DynamicFeedTest.pull(detail.pullRefreshListView);
		// Replies are newest first, so the new one ends up at position 0.
		AppHost.waitFor(() -> "刷新后可见".equals(((ReplyMessage) replies.getItem(0)).content), 10000);
		assertEquals("13", text(detail, R.id.leaveword_top_reply_amount));
		// The refresh reloads only the first page: 10 rows, while the total reads 4 + 8 + 1 = 13.
		assertEquals(10, replies.getCount());
	}

	@Test
	public void failedLoadShowsRetryWhichLoadsAgain() throws Exception {
		String base = host.server.baseUrl();
		// Requests fail while the API base is redirected, so the retry layout shows instead of the
		// content.
		System.setProperty("api.base", "http://127.0.0.1:1");
		LeaveWordDetailActivity detail = openDetail(1);
		View retry = detail.findViewById(R.id.load_again_layout);
		assertEquals(View.VISIBLE, retry.getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.info_layout).getVisibility());
		// Restored before retrying so the second load reaches the test server.
		System.setProperty("api.base", base);
		retry.performClick();
		AppHost.waitFor(() -> detail.findViewById(R.id.info_layout).getVisibility() == View.VISIBLE, 10000);
		assertEquals("小明", detail.nameView.getText().toString());
	}

	@Test
	public void likeNeedsLoginCountsOnceAndPutsTheUserFirst() throws Exception {
		LeaveWordDetailActivity detail = openDetail(1);
		View praise = detail.findViewById(R.id.leaveword_top_praise);
		// Logged out, a like only shows a toast.
		praise.performClick();
		assertEquals("要先登录才能点赞", AppHost.lastToast());

		host.login("test@example.com");
		detail = openDetail(1);
		LeaveWordDetailActivity liked = detail;
		praise = detail.findViewById(R.id.leaveword_top_praise);
		// The test account has not liked message 1 yet, so the button is enabled.
		assertTrue(praise.isEnabled());
		praise.performClick();
		AppHost.waitFor(() -> "点赞成功".equals(AppHost.lastToast()), 10000);
		// The count goes from 2 to 3, the button is disabled so the like counts once, and the
		// user's name is put first.
		assertEquals("3", text(liked, R.id.leaveword_top_praise_amount));
		assertTrue(!praise.isEnabled());
		assertEquals("小明，小雨，莉莉等3人觉得很赞", praiseNames(liked));

		// A fresh screen shows the same state, so the like was stored on the server.
		detail = openDetail(1);
		assertTrue(!detail.findViewById(R.id.leaveword_top_praise).isEnabled());
		assertEquals("3", text(detail, R.id.leaveword_top_praise_amount));
		assertEquals("小明，小雨，莉莉等3人觉得很赞", praiseNames(detail));
	}

	@Test
	public void replyNeedsLoginMembershipAndTextThenShowsAtTopWithCounts() throws Exception {
		// Logged out, the reply button only shows a toast.
		LeaveWordDetailActivity detail = openDetail(13);
		detail.findViewById(R.id.leaveword_top_reply).performClick();
		assertEquals("要先登录后并且加入圈子才能回复留言", AppHost.lastToast());

		// This account has not joined the group of message 13, so no reply screen opens.
		host.login("qiang@example.com");
		detail = openDetail(13);
		detail.findViewById(R.id.leaveword_top_reply).performClick();
		assertEquals("要先加入圈子才能回复留言", AppHost.lastToast());
		assertNull(shadowOf(detail).getNextStartedActivity());

		host.login("test@example.com");
		// The message list is opened first so the new reply count can be checked in it.
		DynamicFragment messages = GroupMessagesTest.openMessages(1);
		detail = openDetail(1);
		LeaveWordDetailActivity shown = detail;
		// Tapping a reply row answers that reply's author, whom the hint names.
		detail.leaveWordAdapter.getView(0, null, null).performClick();
		ReplyMessageActivity reply = (ReplyMessageActivity) AppHost.follow(detail);
		assertEquals("回复", text(reply, R.id.title));
		assertEquals("回复   小雨：", ((EditText) reply.findViewById(R.id.reply_edit)).getHint().toString());
		// Empty text shows a toast and keeps the screen open.
		reply.findViewById(R.id.save).performClick();
		assertEquals("请输入回复内容", AppHost.lastToast());
		assertTrue(!reply.isFinishing());

		((EditText) reply.findViewById(R.id.reply_edit)).setText("马上到");
		reply.findViewById(R.id.save).performClick();
		// On success the screen finishes; the new reply shows first in the detail, the count goes
		// from 4 to 5, and message 1 in the open list shows 5 too.
		AppHost.waitFor(reply::isFinishing, 10000);
		assertEquals("回复成功", AppHost.lastToast());
		assertEquals("回复 小雨：马上到", text(shown.leaveWordAdapter.getView(0, null, null), R.id.info));
		assertEquals("5", text(shown, R.id.leaveword_top_reply_amount));
		assertEquals(5, ((LeaveWord) messages.adapter.getItem(GroupMessagesTest.indexOf(messages.adapter, 1))).replyCount);

		// On a fresh screen loaded from the server the reply is still first.
		detail = openDetail(1);
		assertEquals("回复 小雨：马上到", text(detail.leaveWordAdapter.getView(0, null, null), R.id.info));
		// The top reply button answers the message itself: toUserId 0 and messageId 1.
		detail.findViewById(R.id.leaveword_top_reply).performClick();
		reply = (ReplyMessageActivity) AppHost.follow(detail);
		assertEquals(0, reply.toUserId);
		assertEquals(1, reply.messageId);
	}

	@Test
	public void adminLongPressDeletesAReplyAndTheCountsFollow() throws Exception {
		// This account gets no delete dialog on long press.
		host.login("lily@example.com");
		LeaveWordDetailActivity detail = openDetail(1);
		detail.leaveWordAdapter.getView(0, null, null).performLongClick();
		assertNull(ShadowDialog.getLatestDialog());

		host.login("test@example.com");
		// The message list is open to follow the reply count.
		DynamicFragment messages = GroupMessagesTest.openMessages(1);
		detail = openDetail(1);
		ReplyListAdapter replies = detail.leaveWordAdapter;
		// Kept to show that this very row object leaves the list.
		ReplyMessage first = (ReplyMessage) replies.getItem(0);
		replies.getView(0, null, null).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定删除该回复？", text(dialog, R.id.content));
		// left_btn confirms the deletion.
		dialog.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> "删除成功".equals(AppHost.lastToast()), 10000);
		// 4 replies minus 1 leave 3, and the label, the list's replyCount and the server's cnt all
		// read 3.
		assertEquals(3, replies.getCount());
		assertTrue(replies.getItem(0) != first);
		assertEquals("3", text(detail, R.id.leaveword_top_reply_amount));
		assertEquals(3, ((LeaveWord) messages.adapter.getItem(GroupMessagesTest.indexOf(messages.adapter, 1))).replyCount);
		assertEquals(3, HttpHelper.requestJson(ApiRequests.getMessageByIdRequest(1, 1)).getInt("cnt"));
	}
}
