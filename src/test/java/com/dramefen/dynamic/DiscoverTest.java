package com.dramefen.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.tagmatch.TagmatchListActivity;
import com.dramefen.net.HttpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
	@Rule
	public final AppHost host = new AppHost();

	static DiscoverActivity openDiscover() throws Exception {
		MainActivity main = DynamicFeedTest.openFeed();
		DynamicFeedTest.feed(main).findViewById(R.id.discover).performClick();
		return (DiscoverActivity) AppHost.follow(main);
	}

	@Test
	public void searchByTagsWithTheChosenGenderPagesMatchedUsers() throws Exception {
		for (int i = 0; i < 10; i++) {
			HttpHelper.requestJson(ApiRequests.registerRequest("玩家" + i, "secret", "p" + i + "@example.com"));
			HttpHelper.requestJson(ApiRequests.setUserInfoRequest(null, "2", null, null, null, null, "1"));
			HttpHelper.requestJson(ApiRequests.setUserTagRequest("1"));
		}
		host.login("test@example.com");
		DiscoverActivity discover = openDiscover();
		assertEquals("发现", text(discover, R.id.title));

		discover.findViewById(R.id.choice_gender).performClick();
		((RadioButton) discover.genderPopupWindow.getContentView().findViewById(R.id.choice_gender_girl)).setChecked(true);
		assertTrue(!discover.genderPopupWindow.isShowing());
		assertNull(shadowOf(discover).getNextStartedActivity());

		discover.findViewById(R.id.search).performClick();
		assertEquals(View.VISIBLE, discover.findViewById(R.id.searching_layout).getVisibility());
		AppHost.waitFor(() -> shadowOf(discover).peekNextStartedActivity() != null, 10000);
		assertEquals(View.VISIBLE, discover.findViewById(R.id.search).getVisibility());
		Activity result = AppHost.follow(discover);
		assertEquals("搜索结果", text(result, R.id.title));

		ListView list = (ListView) result.findViewById(R.id.discover_listview);
		DiscoverListAdapter adapter = (DiscoverListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(10, adapter.getCount());
		assertEquals("小雨", ((DiscoverUser) adapter.getItem(0)).nickname);
		View row = adapter.getView(0, null, null);
		assertEquals("小雨", text(row, R.id.name));
		assertEquals(R.drawable.sext_icon_girl, shadowOf(((ImageView) row.findViewById(R.id.sex)).getDrawable()).getCreatedFromResId());
		assertEquals(3, ((LinearLayout) row.findViewById(R.id.tag_layout)).getChildCount());
		DynamicFeedTest.scrollToEnd(list);
		AppHost.waitFor(() -> adapter.getCount() == 13 && !adapter.loadingMore, 10000);
		for (Object user : adapter.items) {
			assertEquals(2, ((DiscoverUser) user).gender);
		}
	}

	@Test
	public void noTagsOpensTheTagChoiceAndAFailureShowsTheRetryLayout() throws Exception {
		DiscoverActivity discover = openDiscover();
		discover.findViewById(R.id.search).performClick();
		View retry = discover.findViewById(R.id.load_again_layout);
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, discover.findViewById(R.id.search).getVisibility());

		UserManager.userId = HttpHelper.requestJson(ApiRequests.registerRequest("新人", "secret", "new@example.com")).getInt("user_id");
		retry.performClick();
		AppHost.waitFor(() -> shadowOf(discover).peekNextStartedActivity() != null, 10000);
		DynamicFeedTest.next(discover, TagmatchListActivity.class);
		assertEquals(View.VISIBLE, discover.findViewById(R.id.search).getVisibility());
	}
}
