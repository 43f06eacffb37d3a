/*
 * Shows the balance log for one wallet type. onCreate reads the type and amount from the launching
 * Intent, shows them in the header, and builds a paged BalanceListAdapter over the list. The
 * filter label opens a drop-down built by PopupOpenClickListener. Its radio group reports back
 * through RadioCheckedListener to selectFilter, which sets the adapter's filter type and reloads
 * it.
 */
package com.dramefen.mainmenu.burse;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.LoadingView;

public class BalanceActivity extends FragmentActivity {

	/**
	 * Package-private because its measured width sizes the filter popup.
	 */
	View titleLayout;
	private View back;
	View popupAnchor;
	private TextView popupTitle;
	PopupWindow popupWindow;
	private ListView balanceList;

	BalanceListAdapter adapter;
	private LoadingView loadView;
	private TextView burseTypeText;
	private TextView burseAmountText;
	private int burseType;
	private int burseAmount;

	/**
	 * Maps a radio id to filter type 0, 1 or 2, updates the label, then reloads; any other id
	 * changes nothing.
	 */
	void selectFilter(int checkedId) {
		switch (checkedId) {
		case R.id.all:
			popupTitle.setText("全部");
			adapter.setFilterType(0);
			adapter.reload();
			break;

		case R.id.income:
			popupTitle.setText("收入");
			adapter.setFilterType(1);
			adapter.reload();
			break;
		case R.id.pay:
			popupTitle.setText("支出");
			adapter.setFilterType(2);
			adapter.reload();
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance);
		// A missing extra yields 0, which takes the second label below and shows an amount of 0.
		burseType = getIntent().getIntExtra("BURSE_TYPE_KEY", 0);
		burseAmount = getIntent().getIntExtra("BURSE_AMOUNT_KEY",
				0);
		titleLayout = findViewById(R.id.title_layout);
		back = findViewById(R.id.back);
		popupAnchor = findViewById(R.id.popuwindow_layout);
		popupTitle = (TextView) findViewById(R.id.popuwindow_title);

		balanceList = (ListView) findViewById(R.id.balance_list);
		burseTypeText = (TextView) findViewById(R.id.burse_type);
		burseAmountText = (TextView) findViewById(R.id.burse_amount);

		adapter = new BalanceListAdapter(this, balanceList, burseType);

		RelativeLayout loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
		loadView = new LoadingView(loadLayout);
		adapter.setEmptyView(loadView);

		back.setOnClickListener(new BackClickListener(this));
		popupAnchor.setOnClickListener(new PopupOpenClickListener(this));
		loadView.setRetryListener(new BalanceRetryClickListener(this));
		// Only type 2 takes the first label; type 3 from SilverMoneyClickListener and type 0 both
		// take the second.
		if (burseType == 2) {
			burseTypeText.setText("金扣子");
		} else {
			burseTypeText.setText("银扣子");
		}
		burseAmountText.setText(burseAmount + "枚");

		// Runs the first load with filter 0, before the popup has been created.
		selectFilter(R.id.all);

	}
}
