/*
 * Covers tag matching against the test server: reading a user's tags, choosing tags in a grid of
 * check boxes, saving them, and the list of users matched by tag. Saved tags are always read back
 * through the same requests the app uses. The second test registers a new user with no tags and
 * uses the server's caller setting to make the save fail and then pass.
 */
package com.dramefen.mainmenu.tagmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagmatchTest {
	@Rule
	public final AppHost host = new AppHost();

	/**
	 * Joins tag names with spaces; lists may hold TagItem or CheckableTag, and any other type
	 * fails the cast.
	 */
	private static String names(ArrayList<?> tags) {
		StringBuilder b = new StringBuilder();
		for (Object t : tags)
			b.append(t instanceof TagItem ? ((TagItem) t).name : ((CheckableTag) t).name).append(' ');
		return b.toString().trim();
	}

	private static CheckBox box(View row, int column) {
		// Each row lays its tags out as columns inside main_layout, each column holding one check
		// box.
		return (CheckBox) ((ViewGroup) row.findViewById(R.id.main_layout)).getChildAt(column).findViewById(R.id.tagmatch_checkbox);
	}

	private static String savedTags() throws Exception {
		// Reads the current user's saved tag ids from page 1 of the tag request, in the server's
		// order.
		JSONArray a = HttpHelper.requestJson(ApiRequests.getUserTagRequest(UserManager.userId, 1)).getJSONArray("tag_list");
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.length(); i++)
			b.append(a.getJSONObject(i).getInt("id")).append(' ');
		return b.toString().trim();
	}

	@Test
	public void myTagsManageAndSaveReadBackAndFeedDiscover() throws Exception {
		host.login("test@example.com");
		UserTagmatchActivity mine = Robolectric.buildActivity(UserTagmatchActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserTagmatchActivity.class)).setup().get();
		// The list becomes visible only after its data has loaded.
		AppHost.waitFor(() -> mine.pullListView.getVisibility() == View.VISIBLE, 10000);
		assertEquals("仙侠 二次元 策略", names(mine.adapter.getItems()));

		mine.findViewById(R.id.tagmatch_manage).performClick();
		TagmatchListActivity choose = (TagmatchListActivity) AppHost.follow(mine);
		AppHost.waitFor(() -> choose.pullListView.getVisibility() == View.VISIBLE, 10000);
		assertEquals(8, choose.adapter.getItems().size());
		ListView list = (ListView) choose.pullListView.getRefreshableView();
		View row = choose.adapter.getView(0, null, list);
		// On the first row the user's tags leave columns 0 and 2 checked and column 3 unchecked.
		assertTrue(box(row, 0).isChecked() && box(row, 2).isChecked() && !box(row, 3).isChecked());
		box(row, 0).setChecked(false);
		box(choose.adapter.getView(1, null, list), 0).setChecked(true);
		choose.findViewById(R.id.save).performClick();
		AppHost.waitFor(() -> choose.isFinishing(), 10000);
		assertEquals("标签修改成功", AppHost.lastToast());
		// Dropping the first box of row 0 and adding the first box of row 1 leaves the saved ids 2
		// 3 5.
		assertEquals("2 3 5", savedTags());
		// The screen that opened the chooser reloads its tags after the save.
		AppHost.waitFor(() -> "二次元 策略 射击".equals(names(mine.adapter.getItems())), 10000);

		JSONArray matched = HttpHelper.requestJson(ApiRequests.tagMatchRequest(0, 1)).getJSONArray("user_list");
		// The match list reflects the new tags: id 3 comes first and id 2 never appears.
		assertEquals(3, matched.getJSONObject(0).getInt("id"));
		for (int i = 0; i < matched.length(); i++)
			assertTrue(matched.getJSONObject(i).getInt("id") != 2);
	}

	@Test
	public void choosingFromNoTagsNeedsOneAndKeepsRecycledRowsApart() throws Exception {
		// A new account is registered and its id set directly, so it starts with no tags.
		UserManager.userId = HttpHelper.requestJson(ApiRequests.registerRequest("新人", "secret", "new@example.com")).getInt("user_id");
		Intent discoverAsks = new Intent(RuntimeEnvironment.getApplication(), TagmatchListActivity.class)
				.putExtra("USER_TAGMAT_LIST_KEY", new ArrayList<TagItem>());
		TagmatchListActivity choose = Robolectric.buildActivity(TagmatchListActivity.class, discoverAsks).setup().get();
		AppHost.waitFor(() -> choose.pullListView.getVisibility() == View.VISIBLE, 10000);
		assertEquals("标签管理", ((android.widget.TextView) choose.findViewById(R.id.title)).getText().toString());
		choose.findViewById(R.id.save).performClick();
		// Saving with nothing checked is refused locally and the screen stays open.
		assertEquals("至少选择一个标签", AppHost.lastToast());
		assertFalse(choose.isFinishing());

		ListView list = (ListView) choose.pullListView.getRefreshableView();
		View row = choose.adapter.getView(0, null, list);
		box(row, 3).setChecked(true);
		choose.adapter.getView(1, row, list);
		choose.adapter.getView(0, row, list);
		// The row view is bound to position 1 and back to 0, yet column 3 stays checked, so checks
		// are restored from the data when a row is bound and do not leak between rows.
		assertTrue(box(row, 3).isChecked());

		host.server.setCaller(0);
		choose.findViewById(R.id.save).performClick();
		// With the caller set to 0 the server rejects the save as not logged in, and the screen
		// stays open.
		AppHost.waitFor(() -> "未登录".equals(AppHost.lastToast()), 10000);
		assertFalse(choose.isFinishing());
		host.server.setCaller(UserManager.userId);
		choose.findViewById(R.id.save).performClick();
		AppHost.waitFor(() -> choose.isFinishing(), 10000);
		assertEquals("4", savedTags());
	}
}
