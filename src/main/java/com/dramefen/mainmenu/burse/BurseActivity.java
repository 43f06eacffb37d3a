/*
 * Shows the wallet screen: onCreate looks up its views, wires the rows and the retry view to
 * listeners, then calls loadWallet. loadWallet hides the info area, shows the loading view and
 * submits a WalletCallback. That callback stores goldAmount and silverAmount on this activity,
 * then fills the amount texts on success or shows retry on error. The gold and silver row
 * listeners later read those stored amounts.
 */
package com.dramefen.mainmenu.burse;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;

public class BurseActivity extends FragmentActivity {

	/**
	 * Set to this in onCreate; the listeners use it to start activities.
	 */
	Context context;
	private View back;
	private TextView title;
	private View balanceLayout;
	TextView balanceText;
	private View rechargeLayout;
	private View silverMoneyLayout;
	TextView silverMoneyText;
	private View exchangeRecordLayout;
	LoadingView loadView;
	View infoLayout;
	/**
	 * Both stay 0 until a response carrying a non-null wallet object is parsed.
	 */
	int goldAmount;
	int silverAmount;

	/**
	 * Also the retry path through ReloadListener; the info area stays hidden until
	 * WalletCallback.onSuccess shows it.
	 */
	final void loadWallet() {
		infoLayout.setVisibility(View.GONE);
		loadView.showLoading();
		HttpHelper.submitJsonRequest(new WalletCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_burse);
		back = findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		balanceLayout = findViewById(R.id.balance_layout);
		balanceText = (TextView) findViewById(R.id.balance);
		rechargeLayout = findViewById(R.id.recharge_layout);
		silverMoneyLayout = findViewById(R.id.silver_money_layout);
		silverMoneyText = (TextView) findViewById(R.id.silver_money);
		exchangeRecordLayout = findViewById(R.id.exchange_record_layout);
		RelativeLayout loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
		loadView = new LoadingView(loadLayout);
		infoLayout = findViewById(R.id.info_layout);

		back.setOnClickListener(new BurseBackClickListener(this));
		balanceLayout.setOnClickListener(new BalanceLayoutClickListener(this));
		rechargeLayout.setOnClickListener(new RechargeClickListener(this));
		silverMoneyLayout
				.setOnClickListener(new SilverMoneyClickListener(this));
		exchangeRecordLayout.setOnClickListener(new ExchangeRecordClickListener(
				this));
		loadView.setRetryListener(new ReloadListener(this));

		title.setText("我的钱包");
		loadWallet();
	}
}
