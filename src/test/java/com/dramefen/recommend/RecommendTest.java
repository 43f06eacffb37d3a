/*
 * Robolectric tests drive the main screen's recommend tab against the app host's server. They
 * cover a carousel with one dot per ad that advances on a timer and wraps at both ends, four game
 * slots, and an article list that pages up to cnt with retry and pull-to-refresh. Each test starts
 * MainActivity through AppHost and waits in shown() until the pull-to-refresh view is visible. It
 * fetches the same JSON the app requests to get expected values, fakes touches with drag(), and
 * advances the main looper to run timed and posted work. Network failure is forced by pointing the
 * api.base property at deadBase() and restoring it afterwards.
 */
package com.dramefen.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.dynamic.InformationActivity;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.search.SearchActivity;
import com.dramefen.ui.multicolumnlistview.MultiColumnListView;

import java.net.ServerSocket;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
	/**
	 * JUnit needs the rule field public. Its server field also lets a test edit the served rows,
	 * as the carousel refresh test does with articles.
	 */
	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void recommendTabShowsCarouselGamesAndArticles() throws Exception {
		MainActivity main = AppHost.startMain();
		RecommendFragment tab = shown(main);
		// Requesting what the tab requests gives the expected ads, games and first article page
		// without hard-coding the data.
		JSONArray ads = HttpHelper.requestJson(ApiRequests.getArticleRotatorRequest()).getJSONArray("article_list");
		JSONArray games = HttpHelper.requestJson(ApiRequests.getPurchaseGameRequest()).getJSONArray("game_list");
		JSONArray articles = HttpHelper.requestJson(ApiRequests.getArticleListRequest(1)).getJSONArray("article_list");

		ViewPager pager = (ViewPager) main.findViewById(R.id.adView);
		LinearLayout dots = (LinearLayout) main.findViewById(R.id.pagetab);
		assertEquals(ads.length(), dots.getChildCount());
		// The pager's items are one ahead of the dots: item 1 lights dot 0. With n ads, items 1 to
		// n carry the ads.
		assertEquals(1, pager.getCurrentItem());
		assertDot(dots, 0);
		// Ten seconds of looper time lets exactly one timed advance run, moving item 1 to item 2
		// and dot 0 to dot 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(2, pager.getCurrentItem());
		assertDot(dots, 1);
		// Each leftward drag of 250 px passes the touch slop and moves one item forward. With n-1
		// drags from item 2 the pager reaches item n+1; with 3 ads, 2 → 3 → 4.
		for (int i = 1; i < ads.length(); i++)
			drag(pager, 300, 200, 50, 200);
		// Running the posted settle callbacks is where the test expects item n+1 to wrap back to
		// item 1 and dot 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertDot(dots, 0);
		// A rightward drag from item 1 goes to item 0, which the test expects to wrap to item n,
		// the last ad.
		drag(pager, 50, 200, 300, 200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ads.length(), pager.getCurrentItem());
		assertDot(dots, ads.length() - 1);
		// The stub pager keeps only the shown page as a child, so child 0 is the last ad's page.
		pager.getChildAt(0).performClick();
		assertOpened(main, InformationActivity.class, "INFOMATION_URL_KEY", ads.getJSONObject(ads.length() - 1).getString("url"));

		// The first four game_list entries fill the slots in order: top-left, top-right,
		// bottom-left, bottom-right.
		int[] names = {R.id.search_topleft_name, R.id.search_topright_name, R.id.search_bottomleft_name, R.id.search_bottomright_name};
		for (int i = 0; i < names.length; i++)
			assertEquals(games.getJSONObject(i).getString("name"), text(main, names[i]));
		assertEquals(games.getJSONObject(0).getString("type"), text(main, R.id.search_topleft_tab));
		assertEquals(games.getJSONObject(0).getString("desc"), text(main, R.id.search_topleft_info));
		// The bottom-right slot holds game index 3, and its click searches for that game's name.
		main.findViewById(R.id.search_bottomright_layout).performClick();
		assertOpened(main, SearchActivity.class, "SEARCH_STR_KEY", games.getJSONObject(3).getString("name"));

		MultiColumnListView list = (MultiColumnListView) tab.pullToRefresh.getRefreshableView();
		// A short idle lets the first article page reach the list adapter.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(articles.length(), tab.adapter.getCount());
		TextView desc = (TextView) list.findViewById(R.id.recommend_dec);
		assertEquals(articles.getJSONObject(0).getString("desc"), desc.getText().toString());
		// The first description view found belongs to the first row, so its parent row should open
		// article 0.
		View row = (View) desc.getParent();
		assertEquals(articles.getJSONObject(0).getString("view_cnt"), text(row, R.id.liveeness_amount));
		row.performClick();
		assertOpened(main, InformationActivity.class, "INFOMATION_URL_KEY", articles.getJSONObject(0).getString("url"));
	}

	@Test
	public void carouselRefreshWithFewerAdsStartsAgainAtTheFirstAd() throws Exception {
		MainActivity main = AppHost.startMain();
		RecommendFragment tab = shown(main);
		ViewPager pager = (ViewPager) main.findViewById(R.id.adView);
		LinearLayout dots = (LinearLayout) main.findViewById(R.id.pagetab);
		// The dot count before the refresh equals the number of ads served then.
		int ads = dots.getChildCount();
		drag(pager, 50, 200, 300, 200);
		shadowOf(Looper.getMainLooper()).idle();
		assertDot(dots, ads - 1);
		// Clearing rotator on the first article row drops one ad from the next carousel response.
		host.server.rows("articles").get(0).put("rotator", false);
		// The pull is half the finger travel, (1500 - 50) / 2 = 725 px. That is past any header
		// shorter than that, so releasing starts a refresh.
		drag(tab.pullToRefresh, 100, 50, 100, 1500);
		// Although the last ad was showing, the smaller carousel restarts at item 1 and dot 0 and
		// keeps advancing.
		AppHost.waitFor(() -> dots.getChildCount() == ads - 1, 10000);
		assertEquals(1, pager.getCurrentItem());
		assertDot(dots, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertDot(dots, 1);
	}

	@Test
	public void articleListPagesUpToCntRetriesAFailedPageAndRefreshesOnPull() throws Exception {
		MainActivity main = AppHost.startMain();
		RecommendFragment tab = shown(main);
		int cnt = HttpHelper.requestJson(ApiRequests.getArticleListRequest(1)).getInt("cnt");
		MultiColumnListView list = (MultiColumnListView) tab.pullToRefresh.getRefreshableView();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The first page holds 10 articles, and the footer stays attached while more pages remain.
		assertEquals(10, tab.adapter.getCount());
		View footer = (View) list.findViewById(R.id.load_fail).getParent();
		assertEquals(list, footer.getParent());

		// The working base is kept so it can be restored after each forced failure.
		String base = System.getProperty("api.base");
		System.setProperty("api.base", deadBase());
		// Reaching the end asks for page 2. Against the dead base that request fails, load_fail
		// shows and the count stays 10.
		scrollToEnd(list);
		AppHost.waitFor(() -> footer.findViewById(R.id.load_fail).getVisibility() == View.VISIBLE, 10000);
		assertEquals(10, tab.adapter.getCount());
		System.setProperty("api.base", base);
		footer.performClick();
		footer.performClick(); // a second tap while the page loads asks for nothing more
		// Pages keep loading until cnt articles are listed, and then the footer is detached.
		AppHost.waitFor(() -> tab.adapter.getCount() == cnt, 10000);
		assertNull(footer.getParent());
		// Another scroll to the end must not request past cnt. The sleep gives any stray request
		// time to return before the looper runs, so an extra page would show in the count.
		scrollToEnd(list);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(cnt, tab.adapter.getCount());

		// A long downward drag brings the list back to its top, where a pull can start.
		drag(list, 100, 100, 100, 5000);
		System.setProperty("api.base", deadBase());
		drag(tab.pullToRefresh, 100, 50, 100, 1500);
		// The test takes the first child of the list's first child as the refresh indicator:
		// visible during the refresh, gone when it ends.
		View refreshing = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		assertEquals(View.VISIBLE, refreshing.getVisibility());
		AppHost.waitFor(() -> refreshing.getVisibility() == View.GONE, 10000);
		// A failed refresh keeps the cnt articles already listed.
		assertEquals(cnt, tab.adapter.getCount());
		System.setProperty("api.base", base);
		drag(tab.pullToRefresh, 100, 50, 100, 1500);
		// A successful refresh replaces them with page 1 again (10 items) and re-attaches the
		// footer.
		AppHost.waitFor(() -> tab.adapter.getCount() == 10, 10000);
		assertEquals(list, footer.getParent());
	}

	@Test
	public void failedFirstLoadShowsRetryAndRetryLoads() throws Exception {
		String base = System.getProperty("api.base");
		// The base is dead before the activity starts, so the very first load fails.
		System.setProperty("api.base", deadBase());
		MainActivity main = AppHost.startMain();
		// shown() can't be used yet, because the list stays hidden after a failed first load.
		RecommendFragment tab = (RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("RecommendFragment");
		View retry = main.findViewById(R.id.load_again_layout);
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, tab.pullToRefresh.getVisibility());
		System.setProperty("api.base", base);
		retry.performClick();
		// shown() now waits until the retried load makes the list visible.
		shown(main);
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(10, tab.adapter.getCount());
	}

	/**
	 * Looks the tab up by its tag and waits (limit 10000) for its pull-to-refresh view to become
	 * visible. That is the sign a load went through.
	 */
	private static RecommendFragment shown(MainActivity main) throws Exception {
		RecommendFragment tab = (RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("RecommendFragment");
		AppHost.waitFor(() -> tab.pullToRefresh.getVisibility() == View.VISIBLE, 10000);
		return tab;
	}

	/**
	 * Binding port 0 takes a free local port. The socket closes on leaving the try block, so
	 * requests to the returned address are expected to find nothing listening and fail.
	 */
	private static String deadBase() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return "http://127.0.0.1:" + s.getLocalPort();
		}
	}

	/**
	 * The finger moves up 5400 px, scrolling the list toward its last rows.
	 */
	private static void scrollToEnd(MultiColumnListView list) {
		drag(list, 100, 400, 100, -5000);
	}

	/**
	 * Sends DOWN at (x1, y1), four MOVEs at quarter steps 10 ms apart, then UP at (x2, y2) 50 ms
	 * after DOWN. For example, x from 300 to 50 passes 237.5, 175, 112.5 and 50. Going through
	 * dispatchTouchEvent lets parents intercept the gesture as a real touch would.
	 */
	private static void drag(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 4; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	/**
	 * Compares each dot's background by the resource it was created from: dot_selected at the
	 * selected index, dot_unselected elsewhere.
	 */
	private static void assertDot(LinearLayout dots, int selected) {
		for (int i = 0; i < dots.getChildCount(); i++)
			assertEquals(i == selected ? R.drawable.dot_selected : R.drawable.dot_unselected,
					shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
	}

	/**
	 * Robolectric removes the started intent from its queue when read, so each call checks the
	 * next screen opened after the previous check.
	 */
	private static void assertOpened(MainActivity main, Class<?> screen, String key, String value) {
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(value, next.getStringExtra(key));
	}

}
