/*
 * Checks the games row, which is hidden in the menu: for a logged-in user it opens GameActivity
 * when clicked, and the back button finishes that screen.
 */
package com.dramefen.mainmenu.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dramefen.AppHost.text;

import android.view.View;

import com.dramefen.AppHost;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		host.login("test@example.com");
	}

	@Test
	public void hiddenMenuRowOpensMyGames() throws Exception {
		MainActivity main = AppHost.startMain();
		View entry = main.findViewById(R.id.game_layout);
		assertEquals(View.GONE, entry.getVisibility());
		// performClick runs the row's listener even though the row is GONE.
		entry.performClick();
		GameActivity games = (GameActivity) AppHost.follow(main);
		assertEquals("我的游戏", text(games, R.id.title));
		games.findViewById(R.id.back).performClick();
		assertTrue(games.isFinishing());
	}
}
