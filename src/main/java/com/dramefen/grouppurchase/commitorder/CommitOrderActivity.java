/*
 * Confirms a finished payment and lists purchases recommended for the order below the receipt. The
 * OrderInfo extra fills a header view that scrolls as the list's first row, and
 * CanPurchaseListAdapter supplies the rows. loadOrder shows the loading view and submits an
 * OrderLoadCallback that fetches the first page; on failure the loading view offers retry, which
 * RetryClickListener routes back to loadOrder, so loading is shown again on each attempt.
 */
package com.dramefen.grouppurchase.commitorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.TimeFormatter;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;

public class CommitOrderActivity extends FragmentActivity {

	Context context;
	private LayoutInflater inflater;
	
	private View backView;
	private TextView titleView;
	private ListView recommendListView;
	
	/**
	 * Package-visible so OrderLoadCallback can build the request from it and hand it the loaded
	 * page.
	 */
	CanPurchaseListAdapter adapter;
	LoadingView loadLayoutController;
	
	private TextView tipView;
	private View exchangeRecordView;
	private View continueBuyView;
	private TextView tradeTimeView;
	private TextView orderNumberView;
	private TextView costView;
	private TextView payTimeView;
	
	private OrderInfo orderInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		setContentView(R.layout.activity_commitorder);
		
		Intent intent = getIntent();
		// Must be present, since its order number is read unguarded a few lines below.
		orderInfo = (OrderInfo) intent.getSerializableExtra("ORDERCOMMIT_KEY");
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		
		View headView = inflater.inflate(R.layout.commit_order_head, null);
		tipView = (TextView) headView.findViewById(R.id.order_tip);
		exchangeRecordView = headView.findViewById(R.id.exchange_record);
		continueBuyView = headView.findViewById(R.id.continue_buy);
		tradeTimeView = (TextView) headView.findViewById(R.id.order_tradetime);
		orderNumberView = (TextView) headView.findViewById(R.id.order_number);
		costView = (TextView) headView.findViewById(R.id.order_cost);
		payTimeView = (TextView) headView.findViewById(R.id.order_paytime);

		recommendListView = (ListView) findViewById(R.id.recommed_byorder_listview);
		recommendListView.addHeaderView(headView);
		adapter = new CanPurchaseListAdapter(context, recommendListView, orderInfo.orderNumber);
		
		RelativeLayout loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
         loadLayoutController = new com.dramefen.ui.LoadingView(loadLayout);
         // Registered as the adapter's empty view; it is the same controller that loadOrder and
         // OrderLoadCallback switch between loading and retry.
         adapter.setEmptyView(loadLayoutController);
		
		backView.setOnClickListener(new BackClickListener(this));
		exchangeRecordView.setOnClickListener(new ExchangeRecordClickListener(this));
		continueBuyView.setOnClickListener(new ContinueBuyClickListener(this));
		loadLayoutController.setRetryListener(new RetryClickListener(this));
		
		titleView.setText("提交订单");
		
		// Silver is cast to int, which drops the fraction: 12.9 shows as 12. A money amount keeps
		// the double, so 12.5 shows as ¥12.5.
		if(orderInfo.paySilver)
		{
			tipView.setText("您已成功支付"+(int)orderInfo.amount+ "银扣子，前往【我的团购】即可看到购买的商品！");
			costView.setText((int)orderInfo.amount + "银扣子");
		}
		else
		{
			tipView.setText("您已成功支付\u00a5"+orderInfo.amount+"，前往【我的团购】即可看到购买的商品！");
			costView.setText("\u00a5" + orderInfo.amount);
		}
		// Both times are int values passed straight to TimeFormatter.
		tradeTimeView.setText(TimeFormatter.formatDateTime(orderInfo.tradeTime));
		orderNumberView.setText(orderInfo.orderNumber);
		payTimeView.setText(TimeFormatter.formatDateTime(orderInfo.payTime));

		adapter.disableEmptyTip();
		loadOrder();
	}
	
	/**
	 * Called from onCreate and by RetryClickListener; each call shows the loading state before
	 * submitting a fresh callback.
	 */
	final void loadOrder() {
		loadLayoutController.showLoading();
		HttpHelper.submitTask(new OrderLoadCallback(this));
	}
}
