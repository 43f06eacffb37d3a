/*
 * Checks the game detail screen, opened either from a purchase detail's game area or directly with
 * a GAME_ID_KEY extra. loaded waits for infoLayout to become visible, while an unknown game leaves
 * it gone and shows the retry layout instead. The download button starts an ACTION_VIEW Intent for
 * the server's apk URL, or shows a toast when the game has no link.
 */
package com.dramefen.grouppurchase.Gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dramefen.AppHost;
import com.dramefen.common.Navigator;
import com.dramefen.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
	@Rule
	public final AppHost host = new AppHost();

	private static GameDetailActivity loaded(GameDetailActivity game) throws Exception {
		AppHost.waitFor(() -> game.infoLayout.getVisibility() == View.VISIBLE, 10000);
		return game;
	}

	/** As the purchase detail's game area starts it (GameDetailClickListener). */
	private static GameDetailActivity open(int gameId) {
		// The plain Activity serves only as the Context for the explicit Intent and is never set
		// up.
		Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), GameDetailActivity.class).putExtra("GAME_ID_KEY", gameId);
		return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
	}

	@Test
	public void purchaseGameAreaOpensTheGameWithImagesAndItsDownload() throws Exception {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// Purchase 4's game turns out to be game 2, as the gameId assertion shows.
		Navigator.openPurchaseDetail(from, 4, 0);
		Activity detail = AppHost.follow(from);
		AppHost.waitFor(() -> detail.findViewById(R.id.info_scrollview).getVisibility() == View.VISIBLE, 10000);
		detail.findViewById(R.id.game_detail_layout).performClick();
		GameDetailActivity game = loaded((GameDetailActivity) AppHost.follow(detail));

		assertEquals(2, game.gameId);
		assertEquals("游戏详情", text(game, R.id.title));
		assertEquals("萌宠大作战", game.gameNameView.getText().toString());
		assertEquals("体育竞技", game.subjectView.getText().toString());
		assertEquals(3, game.pageTabLayout.getChildCount());
		// There is one dot per image. After moving to page 2, dot 2 takes the selected drawable
		// and dot 0 the unselected one.
		assertEquals(1, game.imageViewPager.getChildCount());
		game.imageViewPager.setCurrentItem(2);
		assertEquals(R.drawable.dot_selected, dot(game, 2));
		assertEquals(R.drawable.dot_unselected, dot(game, 0));

		game.findViewById(R.id.game_download).performClick();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(host.server.baseUrl() + "/update/app.apk", view.getDataString());
	}

	private static int dot(GameDetailActivity game, int i) {
		// Reads which drawable resource the dot's background was created from.
		return shadowOf(game.pageTabLayout.getChildAt(i).getBackground()).getCreatedFromResId();
	}

	@Test
	public void gameWithoutLinkShowsTheMessageAndAMissingGameShowsRetry() throws Exception {
		// Game 6 has no subject, so subjectView is gone, and it has no download link, so the tap
		// only shows a toast.
		GameDetailActivity game = loaded(open(6));
		assertEquals(View.GONE, game.subjectView.getVisibility());
		game.findViewById(R.id.game_download).performClick();
		assertEquals("暂无该游戏的下载", AppHost.lastToast());
		assertNull(shadowOf(game).getNextStartedActivity());

		// Id 99 matches no game, so the retry layout shows while infoLayout stays gone.
		GameDetailActivity missing = open(99);
		View retry = missing.findViewById(R.id.load_again_layout);
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, missing.infoLayout.getVisibility());
	}
}
