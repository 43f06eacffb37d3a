package com.dramefen.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.grouphome.dynamic.LeaveWordDetailActivity;
import com.dramefen.grouphome.main.GroupHomeActivity;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {
	@Rule
	public final AppHost host = new AppHost();

	static MainActivity openFeed() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.dynamic).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.dynamic_listview) != null
				&& main.findViewById(R.id.dynamic_listview).getVisibility() == View.VISIBLE, 10000);
		return main;
	}

	/** The feed fragment's own view (other tabs hold views with the same ids). */
	static View feed(MainActivity main) {
		return (View) main.findViewById(R.id.dynamic_listview).getParent().getParent();
	}

	static DynamicListAdapter adapter(MainActivity main) {
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.dynamic_listview)).getRefreshableView();
		return (DynamicListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View row(DynamicListAdapter adapter, int type) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((DynamicFeed) adapter.getItem(i)).type == type) {
				return adapter.getView(i, null, null);
			}
		}
		throw new AssertionError("no row of type " + type);
	}

	/** The Intent of the activity that from started last, which must be of the given type. */
	public static Intent next(Activity from, Class<?> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	public static void scrollToEnd(ListView list) {
		AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
		int total = list.getAdapter().getCount();
		l.onScroll(list, total - 5, 5, total);
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void feedShowsThreeRowKindsAndEachOpensItsScreen() throws Exception {
		host.login("test@example.com");
		MainActivity main = openFeed();
		DynamicListAdapter adapter = adapter(main);
		assertEquals("动态", text(feed(main), R.id.title));
		assertEquals(10, adapter.getCount());

		View purchase = row(adapter, 1);
		View article = row(adapter, 2);
		View message = row(adapter, 3);
		AppHost.waitFor(() -> ((ImageView) purchase.findViewById(R.id.dynamic_detail_icon)).getDrawable() instanceof BitmapDrawable
				&& ((LinearLayout) purchase.findViewById(R.id.buy_user_layout)).getChildCount() > 0, 10000);
		assertTrue(text(article, R.id.dynamic_article_title).startsWith("游戏资讯"));
		assertTrue(((TextView) message.findViewById(R.id.dynamic_leaveworld_user_name)).getText().length() > 0);

		purchase.findViewById(R.id.dynamic_detail_layout).performClick();
		next(main, GroupPurchaseDetailActivity.class);
		article.findViewById(R.id.dynamic_article_layout).performClick();
		next(main, InformationActivity.class);
		message.findViewById(R.id.dynamic_leaveworld_layout).performClick();
		assertEquals(1, next(main, LeaveWordDetailActivity.class).getIntExtra("LEAVEWORDID_KEY", 0));
		assertEquals(2, next(main, GroupHomeActivity.class).getIntExtra("SHOWTYPE_KEY", 0));

		int sizeless = adapter.getCount() - 1;
		while (((DynamicFeed) adapter.getItem(sizeless)).type != 1) {
			sizeless--;
		}
		((DynamicDetailItem) ((DynamicFeed) adapter.getItem(sizeless)).data).width = 0;
		adapter.getView(sizeless, purchase, null);
		assertNull(((ImageView) purchase.findViewById(R.id.dynamic_detail_icon)).getDrawable());
	}

	/** A pull down on the pull-to-refresh view, as a finger would. */
	public static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		float[] ys = {100, 500, 1000};
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 1000, 0));
	}

	static String firstMessage(DynamicListAdapter adapter) {
		for (Object o : adapter.items) {
			if (((DynamicFeed) o).type == 3) {
				return ((DynamicLeaveWorldItem) ((DynamicFeed) o).data).content;
			}
		}
		return null;
	}

	@Test
	public void pullToRefreshShowsNewMessagesAndLoginLogoutReload() throws Exception {
		MainActivity main = openFeed();
		DynamicListAdapter adapter = adapter(main);
		assertEquals(10, adapter.getCount());

		ImageView head = (ImageView) feed(main).findViewById(R.id.head_icon);
		host.login("test@example.com");
		UserManager.refreshAll();
		AppHost.waitFor(() -> UserManager.getAvatar() != null && head.getDrawable() instanceof TransitionDrawable, 10000);
		AppHost.waitFor(() -> "今晚八点组队刷副本，有人一起吗？".equals(firstMessage(adapter)), 10000);

		HttpHelper.requestJson(ApiRequests.addGroupMessageRequest(2, 0, "刚发的留言", 0, new JSONArray()));
		pull(main.findViewById(R.id.dynamic_listview));
		AppHost.waitFor(() -> "刚发的留言".equals(firstMessage(adapter)), 10000);
		assertEquals(3, ((DynamicFeed) adapter.getItem(0)).type);
		assertEquals("刚刚", text(adapter.getView(0, null, null), R.id.dynamic_time));

		host.server.setCaller(0);
		UserManager.logout(main);
		assertEquals(R.drawable.default_head_icon, shadowOf(head.getDrawable()).getCreatedFromResId());
		AppHost.waitFor(() -> "新版本的剧情太好哭了".equals(firstMessage(adapter)), 10000);
	}

	@Test
	public void failedFirstLoadShowsRetryWhichLoadsAgain() throws Exception {
		String base = host.server.baseUrl();
		System.setProperty("api.base", "http://127.0.0.1:1");
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.dynamic).performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.dynamic_listview) != null, 10000);
		View retry = feed(main).findViewById(R.id.load_again_layout);
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, main.findViewById(R.id.dynamic_listview).getVisibility());

		System.setProperty("api.base", base);
		retry.performClick();
		AppHost.waitFor(() -> main.findViewById(R.id.dynamic_listview).getVisibility() == View.VISIBLE, 10000);
		assertEquals(10, adapter(main).getCount());
		assertEquals(View.GONE, retry.getVisibility());
	}

	/** Waits while the panel's animations run. */
	static void animate(BooleanSupplier done) throws Exception {
		AppHost.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return done.getAsBoolean();
		}, 10000);
	}

	@Test
	public void recommendPanelLoadsGroupsOnceAndOpensAGroupOnItsSummary() throws Exception {
		MainActivity main = openFeed();
		View panel = feed(main).findViewById(R.id.daynamic_recommend_group);
		View link = feed(main).findViewById(R.id.dynamic_suspension_link);
		TextView name1 = (TextView) panel.findViewById(R.id.recommend_group_name1);
		link.performClick();
		animate(() -> link.isSelected() && name1.getText().length() > 0);
		assertEquals(View.VISIBLE, feed(main).findViewById(R.id.daynamic_recommend_group_masking).getVisibility());
		assertEquals("仙侠同好会", name1.getText().toString());
		assertEquals(View.VISIBLE, panel.findViewById(R.id.recommend_group_3).getVisibility());
		assertEquals(View.GONE, panel.findViewById(R.id.recommend_group_4).getVisibility());

		panel.findViewById(R.id.recommend_group_1).performClick();
		Intent home = next(main, GroupHomeActivity.class);
		assertEquals(1, home.getIntExtra("CIRCLEID_KEY", 0));
		assertEquals(1, home.getIntExtra("SHOWTYPE_KEY", 0));

		panel.findViewById(R.id.daynamic_recommend_button).performClick();
		animate(() -> panel.getVisibility() == View.GONE);
		assertTrue(!link.isSelected());

		name1.setText("");
		link.performClick();
		animate(() -> link.isSelected());
		Thread.sleep(300);
		AppHost.waitFor(() -> true, 100);
		assertEquals("", name1.getText().toString());
		panel.findViewById(R.id.daynamic_recommend_refresh).performClick();
		AppHost.waitFor(() -> name1.getText().length() > 0, 10000);
	}

	@Test
	public void feedPagesUntilTheServerTotal() throws Exception {
		host.login("test@example.com");
		MainActivity main = openFeed();
		DynamicListAdapter adapter = adapter(main);
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.dynamic_listview)).getRefreshableView();
		for (int expected : new int[] {20, 30, 40, 41}) {
			scrollToEnd(list);
			AppHost.waitFor(() -> adapter.getCount() == expected && !adapter.loadingMore, 10000);
		}
		assertTrue(adapter.hasMore);
		scrollToEnd(list);
		assertEquals(41, adapter.getCount());
		assertTrue(!adapter.loadingMore);
	}

	@Test
	public void articleLoadsWithProgressAndAnErrorPageReloadsThroughTheBridge() throws Exception {
		MainActivity main = openFeed();
		DynamicListAdapter adapter = adapter(main);
		row(adapter, 2).findViewById(R.id.dynamic_article_layout).performClick();
		InformationActivity info = (InformationActivity) AppHost.follow(main);
		assertEquals("资讯", text(info, R.id.title));

		WebView web = (WebView) info.findViewById(R.id.info_webview);
		ShadowWebView shadow = shadowOf(web);
		String url = shadow.getLastLoadedUrl();
		assertTrue(url, url.startsWith(host.server.baseUrl() + "/article/"));
		assertTrue(web.getSettings().getJavaScriptEnabled());

		ProgressBar bar = (ProgressBar) info.findViewById(R.id.load_progressbar);
		shadow.getWebViewClient().onPageStarted(web, url, null);
		shadow.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		shadow.getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, bar.getVisibility());

		shadow.getWebViewClient().onReceivedError(web, -2, "offline", url);
		assertEquals("file:///android_asset/error.html", shadow.getLastLoadedUrl());
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("error.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("window.android.loadAgain()"));
		}
		Object bridge = shadow.getJavascriptInterface("android");
		assertTrue(bridge.getClass().getMethod("loadAgain").isAnnotationPresent(JavascriptInterface.class));
		((BaseJavaScriptInterface) bridge).loadAgain();
		AppHost.waitFor(() -> url.equals(shadow.getLastLoadedUrl()), 5000);

		info.findViewById(R.id.back).performClick();
		assertTrue(info.isFinishing());
	}
}
