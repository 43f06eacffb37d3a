/*
 * Checks the bag screen's title, voucher and gift pack counts, and its promotion banner. Once
 * closed, the banner stays hidden on a later BagActivity. The closed state lives in the static
 * BagActivity.pushDismissed, which setUp clears so the banner starts visible.
 */
package com.dramefen.mainmenu.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.AppHost;
import com.dramefen.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BagTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		BagActivity.pushDismissed = false;
	}

	@Test
	public void bagShowsCountsAndTheBannerStaysClosedOnceClosed() throws Exception {
		BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
		assertEquals("我的背包", text(bag, R.id.title));
		assertEquals("礼券 5 张", text(bag, R.id.voucher_text));
		assertEquals("礼包 3 个", text(bag, R.id.giftbag_text));
		assertEquals(View.VISIBLE, bag.findViewById(R.id.push_layout).getVisibility());
		assertEquals("玩活动，拿礼物", text(bag, R.id.push_title));

		bag.findViewById(R.id.push_close).performClick();
		assertEquals(View.GONE, bag.findViewById(R.id.push_layout).getVisibility());
		bag.findViewById(R.id.back).performClick();
		assertTrue(bag.isFinishing());
		// A fresh instance still hides the banner because the static flag outlives the first
		// activity.
		BagActivity again = Robolectric.buildActivity(BagActivity.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.push_layout).getVisibility());
	}

}
