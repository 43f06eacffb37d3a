package com.dramefen.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dramefen.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	AppHost host;

	@Before
	public void setUp() throws Exception {
		host = new AppHost();
	}

	@After
	public void tearDown() {
		host.close();
	}

	@Test
	public void firstLaunchPassesTheWelcomeGuideToTheRecommendTab() throws Exception {
		MainActivity main = AppHost.startMain();
		assertTrue(main.findViewById(R.id.recommend).isSelected());
		assertNotNull(main.findViewById(R.id.recommend_listview));
	}
}
