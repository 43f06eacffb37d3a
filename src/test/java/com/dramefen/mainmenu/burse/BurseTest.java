/*
 * Covers the wallet screen and what it opens: balances, the gold and silver logs with filters and
 * paging, exchange records, and retry after a failed load. Each test logs in first. AppHost's
 * server is switched with setCaller: requests fail under caller 0 and succeed under caller 1, so a
 * test can fail a load and then retry it.
 */
package com.dramefen.mainmenu.burse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class BurseTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		host.login("test@example.com");
	}

	/**
	 * Opens the wallet from the main menu and returns only once its info layout is visible, so
	 * callers can read the balances at once.
	 */
	private static BurseActivity openWallet() throws Exception {
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.burse_layout).performClick();
		BurseActivity wallet = (BurseActivity) AppHost.follow(main);
		AppHost.waitFor(() -> wallet.infoLayout.getVisibility() == View.VISIBLE, 10000);
		return wallet;
	}

	/**
	 * Opens the filter popup from its anchor, taps one option and waits up to 10000 ms until the
	 * list has exactly rows entries.
	 */
	private static void filter(BalanceActivity log, int id, int rows) throws Exception {
		log.popupAnchor.performClick();
		log.popupWindow.getContentView().findViewById(id).performClick();
		AppHost.waitFor(() -> log.adapter.getCount() == rows, 10000);
	}

	@Test
	public void walletShowsBalancesAndOpensTheGoldLog() throws Exception {
		BurseActivity wallet = openWallet();
		assertEquals("我的钱包", text(wallet, R.id.title));
		assertEquals("20枚", text(wallet, R.id.balance));
		assertEquals("500枚", text(wallet, R.id.silver_money));

		wallet.findViewById(R.id.recharge_layout).performClick();
		// The recharge row starts no activity, so following from the wallet gives null.
		assertNull(AppHost.follow(wallet));

		wallet.findViewById(R.id.balance_layout).performClick();
		BalanceActivity log = (BalanceActivity) AppHost.follow(wallet);
		AppHost.waitFor(() -> log.adapter.getCount() > 0, 10000);
		assertEquals("金扣子", text(log, R.id.burse_type));
		assertEquals("20枚", text(log, R.id.burse_amount));
		// The gold log holds four entries unfiltered, of which the pay filter keeps two.
		assertEquals(4, log.adapter.getCount());
		filter(log, R.id.pay, 2);
		assertEquals("支出", text(log, R.id.popuwindow_title));
		assertEquals("购买道具", ((BalanceRecord) log.adapter.items.get(0)).detail);
	}

	@Test
	public void retryAfterFailuresExchangeRecordsAndSilverLogPaging() throws Exception {
		host.server.setCaller(0);
		MainActivity main = AppHost.startMain();
		main.findViewById(R.id.burse_layout).performClick();
		BurseActivity wallet = (BurseActivity) AppHost.follow(main);
		View retry = wallet.findViewById(R.id.load_again_layout);
		// Under caller 0 the wallet load fails, so the retry row appears while the info layout
		// stays hidden.
		AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, wallet.infoLayout.getVisibility());
		host.server.setCaller(1);
		retry.performClick();
		AppHost.waitFor(() -> wallet.infoLayout.getVisibility() == View.VISIBLE, 10000);
		assertEquals("500枚", text(wallet, R.id.silver_money));

		wallet.findViewById(R.id.exchange_record_layout).performClick();
		ExchangeRecordActivity records = (ExchangeRecordActivity) AppHost.follow(wallet);
		assertEquals("兑换记录", text(records, R.id.title));
		android.widget.ListView list = (android.widget.ListView) records.findViewById(R.id.exchange_record_listview);
		// The exchange records are already listed when the activity is followed, ten rows without
		// any waiting.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("订单状态：待收货", text(list.getAdapter().getView(0, null, list), R.id.express_state_text));

		wallet.findViewById(R.id.silver_money_layout).performClick();
		BalanceActivity log = (BalanceActivity) AppHost.follow(wallet);
		AppHost.waitFor(() -> log.adapter.getCount() > 0, 10000);
		host.server.setCaller(0);
		// Clicking the footer loads the next page. Under caller 0 it shows load_fail. Clicking
		// again under caller 1 grows the log to 12 entries, and hasMore stays true.
		log.adapter.footerView.getView().performClick();
		View failed = log.adapter.footerView.getView().findViewById(R.id.load_fail);
		AppHost.waitFor(() -> failed.getVisibility() == View.VISIBLE, 10000);
		host.server.setCaller(1);
		log.adapter.footerView.getView().performClick();
		AppHost.waitFor(() -> log.adapter.getCount() == 12, 10000);
		assertTrue(log.adapter.hasMore);
		filter(log, R.id.income, 9);
	}
}
