/*
 * Robolectric tests for a group's messages tab. They open the group home on that tab, drive its
 * list adapter, the post screen and its image grid, and then check results both on screen and by
 * asking the test server directly through HttpHelper. The static helpers here are shared:
 * LeaveWordDetailTest reuses openMessages and indexOf to watch the list while it changes a
 * message's replies. Image picks are simulated by registering content for a Uri and feeding that
 * Uri back as the pick activity's result. After a switch of accounts, a test always opens the
 * screen again.
 */
package com.dramefen.grouphome.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.dynamic.DynamicFeedTest;
import com.dramefen.grouphome.main.GroupHomeActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupMessagesTest {
	/**
	 * Gives each test its login and test server; host.server.baseUrl() is read to restore the API
	 * base after a test redirects it.
	 */
	@Rule
	public final AppHost host = new AppHost();

	/** The group home on its messages tab, started with the Intent Navigator.openGroupHome builds. */
	static DynamicFragment openMessages(int groupId) throws Exception {
		// SHOWTYPE_KEY 2 lands on the messages tab and CIRCLEID_KEY names the group.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupHomeActivity.class)
				.putExtra("SHOWTYPE_KEY", 2).putExtra("CIRCLEID_KEY", groupId);
		GroupHomeActivity home = Robolectric.buildActivity(GroupHomeActivity.class, intent).setup().get();
		// The fragment may not be attached right after setup, so poll by tag for up to 10 s; the
		// adapter wait below dereferences fragment, so it must come second.
		AppHost.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("GroupHomeDynamicFragment") != null, 10000);
		DynamicFragment fragment = (DynamicFragment) home.getSupportFragmentManager().findFragmentByTag("GroupHomeDynamicFragment");
		AppHost.waitFor(() -> fragment.adapter != null, 5000);
		return fragment;
	}

	static Activity home(DynamicFragment fragment) {
		// For fragments opened through openMessages the context is the GroupHomeActivity, so the
		// cast holds.
		return (Activity) fragment.context;
	}

	/**
	 * Linear scan over the loaded items; returns -1 when no loaded item has that id, e.g. a
	 * message on a page not fetched yet.
	 */
	static int indexOf(DynamicAdapter adapter, int id) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((LeaveWord) adapter.getItem(i)).id == id) {
				return i;
			}
		}
		return -1;
	}

	static JSONObject messages(int groupId) throws Exception {
		// Page 1 of the group's list straight from the server, so assertions check stored state
		// rather than what the adapter holds.
		return HttpHelper.requestJson(ApiRequests.getGroupMessageListRequest(groupId, 1));
	}

	/** Picks an image as the gallery would: a content Uri whose content is the given bytes. */
	static void pick(ReportDynamicActivity report, String name, byte[] content) {
		// The name only makes the Uri distinct: picking the same name twice yields an equal Uri,
		// which the duplicate check relies on.
		Uri uri = Uri.parse("content://media/external/images/media/" + name);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
		// Answers the pick activity that the last add-slot click started; with no such click there
		// is no intent to answer, so every pick must follow an addButton click.
		shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
	}

	static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A blank 200×200 ARGB bitmap as PNG; the quality 100 is ignored because PNG is lossless.
		android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** The add slot of the image grid, if shown. */
	static ImageView addButton(ReportDynamicActivity report) {
		ImageGridAdapter grid = report.imageAdapter;
		int n = grid.getImageUris().size();
		// Nine images fill the grid, so no add slot remains.
		if (n >= 9) {
			return null;
		}
		// Three slots per row, with the add slot right after the last image: with n = 4 it is row
		// 4/3 = 1, column 4%3 = 1, so addimg2 of a freshly built row.
		View row = grid.getView(n / 3, null, null);
		return (ImageView) row.findViewById(new int[] {R.id.addimg1, R.id.addimg2, R.id.addimg3}[n % 3]);
	}

	@Test
	public void messageListPagesAndOpensTheMessageAndItsImages() throws Exception {
		host.login("test@example.com");
		DynamicFragment fragment = openMessages(1);
		DynamicAdapter adapter = fragment.adapter;
		// The first page holds ten messages.
		assertEquals(10, adapter.getCount());
		View row = adapter.getView(indexOf(adapter, 10), null, null);
		assertEquals("截图分享：今天的风景", text(row, R.id.grouphome_dynamic_info));
		LinearLayout images = (LinearLayout) row.findViewById(R.id.grouphome_dynamic_image_layout);
		assertEquals(1, images.getChildCount());
		// Message 10 has one image row with its third slot hidden, i.e. two images, the count the
		// viewer's dots confirm below.
		assertEquals(View.INVISIBLE, images.getChildAt(0).findViewById(R.id.addimg3).getVisibility());

		ListView list = (ListView) home(fragment).findViewById(R.id.dynamic_listview);
		// Scrolling to the end fetches the second page, bringing the count to the group's 12
		// messages.
		DynamicFeedTest.scrollToEnd(list);
		AppHost.waitFor(() -> adapter.getCount() == 12 && !adapter.loadingMore, 10000);
		// Once all twelve are loaded, another scroll must not start a load.
		DynamicFeedTest.scrollToEnd(list);
		assertTrue(!adapter.loadingMore);

		// A click on the row opens the detail screen with the message id in LEAVEWORDID_KEY.
		row.performClick();
		Activity home = home(fragment);
		Intent detail = DynamicFeedTest.next(home, LeaveWordDetailActivity.class);
		assertEquals(10, detail.getIntExtra("LEAVEWORDID_KEY", 0));

		// Tapping the second image opens the viewer at index 1 of the two.
		images.getChildAt(0).findViewById(R.id.addimg2).performClick();
		ImageDetailActivity viewer = (ImageDetailActivity) AppHost.follow(home);
		assertEquals(1, viewer.getIntent().getIntExtra("INDEX_KEY", 0));
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.image_viewpager);
		LinearLayout dots = (LinearLayout) viewer.findViewById(R.id.pagetab);
		assertEquals(2, dots.getChildCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.dot_selected, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		// The image loads in the background; wait until the pager's ImageView holds a bitmap
		// before paging.
		AppHost.waitFor(() -> ((ImageView) pager.findViewById(R.id.scaleImageView)).getDrawable() instanceof BitmapDrawable, 10000);
		// Paging without animation moves the selected dot from 1 to 0.
		pager.setCurrentItem(0, false);
		assertEquals(R.drawable.dot_selected, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_unselected, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
	}

	@Test
	public void postingNeedsLoginMembershipAndText() throws Exception {
		// Logged out, the post button only shows a toast.
		DynamicFragment fragment = openMessages(3);
		home(fragment).findViewById(R.id.grouphome_dynamic_edit_btn).performClick();
		assertEquals("要先登录后并且加入圈子才能发表留言", AppHost.lastToast());

		// After login the screen is reopened; the test account has not joined group 3.
		host.login("test@example.com");
		fragment = openMessages(3);
		home(fragment).findViewById(R.id.grouphome_dynamic_edit_btn).performClick();
		assertEquals("要先加入圈子才能发表留言", AppHost.lastToast());
		// A non-member gets no post screen.
		assertNull(shadowOf(home(fragment)).getNextStartedActivity());

		// Group 1 is joined, so the post screen opens for it.
		fragment = openMessages(1);
		home(fragment).findViewById(R.id.grouphome_dynamic_edit_btn).performClick();
		ReportDynamicActivity report = (ReportDynamicActivity) AppHost.follow(home(fragment));
		assertEquals(1, report.groupId);
		assertEquals("发表留言", text(report, R.id.title));
		// Saving with no text shows a toast and leaves the screen open.
		report.findViewById(R.id.save).performClick();
		assertEquals("请输入留言内容", AppHost.lastToast());
		assertTrue(!report.isFinishing());
	}

	@Test
	public void postWithImagesUploadsThemAndTheMessageAppearsAtTheTop() throws Exception {
		host.login("test@example.com");
		DynamicFragment fragment = openMessages(1);
		home(fragment).findViewById(R.id.grouphome_dynamic_edit_btn).performClick();
		ReportDynamicActivity report = (ReportDynamicActivity) AppHost.follow(home(fragment));

		byte[] png = png();
		addButton(report).performClick();
		// peek rather than get, so the intent stays queued for pick() to answer.
		Intent pickIntent = shadowOf(report).peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
		assertEquals("image/*", pickIntent.getType());
		pick(report, "1", png);
		addButton(report).performClick();
		pick(report, "2", png);
		addButton(report).performClick();
		// Uri "2" again is a duplicate; the grid keeps two images.
		pick(report, "2", png);
		assertEquals(2, report.imageAdapter.getImageUris().size());
		// Thumbnails land in bitmapCache in the background; both must exist and not be recycled.
		AppHost.waitFor(() -> report.imageAdapter.bitmapCache.size() == 2, 10000);
		for (Object thumb : report.imageAdapter.bitmapCache.values()) {
			assertTrue(!((android.graphics.Bitmap) thumb).isRecycled());
		}
		// Tapping the first thumbnail opens the Uri-based viewer with one dot per picked image,
		// and a tap on a page closes it.
		report.imageAdapter.getView(0, null, null).findViewById(R.id.addimg1).performClick();
		UriImageDetailActivity viewer = (UriImageDetailActivity) AppHost.follow(report);
		assertEquals(2, ((LinearLayout) viewer.findViewById(R.id.pagetab)).getChildCount());
		((ViewPager) viewer.findViewById(R.id.image_viewpager)).getChildAt(0).performClick();
		assertTrue(viewer.isFinishing());

		((EditText) report.findViewById(R.id.message_edit)).setText("带图的新留言");
		report.findViewById(R.id.save).performClick();
		// Saving sends the images with the message, so allow up to 20 s for the screen to finish.
		AppHost.waitFor(report::isFinishing, 20000);
		assertEquals("成功发表留言", AppHost.lastToast());

		// The new message is put at position 0 of the list that is already open, with the poster's
		// nickname and both image URLs.
		LeaveWord top = (LeaveWord) fragment.adapter.getItem(0);
		assertEquals("带图的新留言", top.content);
		assertEquals("小明", top.nickname);
		assertEquals(2, top.imageUrls.size());
		// The server's newest message must be the same one, with the same URL and thumbnail for
		// the second image, and its first thumbnail must be downloadable.
		JSONObject newest = messages(1).getJSONArray("message_list").getJSONObject(0);
		assertEquals(top.id, newest.getInt("id"));
		JSONArray served = newest.getJSONArray("image_list");
		assertEquals(top.imageUrls.get(1), served.getJSONObject(1).getString("url"));
		assertEquals(top.imageThumbs.get(1), served.getJSONObject(1).getString("thumb"));
		assertNotNull(HttpHelper.loadBitmap(served.getJSONObject(0).getString("thumb")));
	}

	@Test
	public void nineImagesAtMostAndAFailedUploadKeepsTheScreen() throws Exception {
		host.login("test@example.com");
		// The post screen is started directly for group 1, without the group home.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDynamicActivity.class).putExtra("GROUPID_KEY", 1);
		ReportDynamicActivity report = Robolectric.buildActivity(ReportDynamicActivity.class, intent).setup().get();
		byte[] png = png();
		// Nine distinct names, so every pick adds a new image.
		for (int i = 0; i < 9; i++) {
			addButton(report).performClick();
			pick(report, String.valueOf(i), png);
		}
		// With nine images the add slot is gone and the grid has 9/3 = 3 rows.
		assertNull(addButton(report));
		assertEquals(3, report.imageAdapter.getCount());

		// Server message count before the post that is meant to fail.
		int before = messages(1).getInt("cnt");
		((EditText) report.findViewById(R.id.message_edit)).setText("发不出去");
		String base = host.server.baseUrl();
		// Redirects the API base so the post fails, as the failure toast below shows.
		System.setProperty("api.base", "http://127.0.0.1:1");
		report.findViewById(R.id.save).performClick();
		AppHost.waitFor(() -> "发表留言失败".equals(AppHost.lastToast()), 20000);
		assertTrue(!report.isFinishing());
		// On failure the screen stays open and keeps the typed text.
		assertEquals("发不出去", ((EditText) report.findViewById(R.id.message_edit)).getText().toString());
		// Restored before the count check so that request reaches the test server; the count must
		// not have changed.
		System.setProperty("api.base", base);
		assertEquals(before, messages(1).getInt("cnt"));
	}

	@Test
	public void adminLongPressDeletesAMessageFromListAndServer() throws Exception {
		// This account gets no delete dialog on long press; no dialog has been shown yet in this
		// test, so the latest one is null.
		host.login("lily@example.com");
		DynamicFragment fragment = openMessages(1);
		fragment.adapter.getView(0, null, null).performLongClick();
		assertNull(ShadowDialog.getLatestDialog());

		host.login("test@example.com");
		fragment = openMessages(1);
		DynamicAdapter adapter = fragment.adapter;
		// Message 1 is first in the list for the test account.
		assertEquals(1, ((LeaveWord) adapter.getItem(0)).id);
		adapter.getView(0, null, null).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定删除该留言？（回复也会一并删除）", text(dialog, R.id.content));
		// left_btn confirms the deletion.
		dialog.findViewById(R.id.left_btn).performClick();
		AppHost.waitFor(() -> "删除成功".equals(AppHost.lastToast()), 10000);
		// Message 1 is gone from the list, leaving message 2 on top, and the server's newest is
		// message 2 as well.
		assertEquals(2, ((LeaveWord) adapter.getItem(0)).id);
		assertEquals(2, messages(1).getJSONArray("message_list").getJSONObject(0).getInt("id"));
		// Looking up message 1 by id now yields a cnt of 0.
		assertEquals(0, HttpHelper.requestJson(ApiRequests.getMessageByIdRequest(1, 1)).getInt("cnt"));
	}
}
