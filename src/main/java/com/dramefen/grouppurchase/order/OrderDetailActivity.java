/*
 * Shows one group-purchase order. onCreate binds every view, wires the click listeners, registers
 * for data-change events, hides the content and starts loading. OrderDetailCallback fills
 * orderDetail and the views when the response arrives, while the listener classes read and write
 * the package-private fields here directly. The content stays hidden until a load succeeds. A
 * failed load shows the loader's retry button, which calls requestOrderDetail again. Registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package com.dramefen.grouppurchase.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.grouppurchase.main.RefundDialog;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;

public class OrderDetailActivity extends FragmentActivity {
	Context context;
	int orderId;
	private View backView;
	private TextView titleView;
	private View itemView;
	ImageView itemIcon;//团购项目图标
	TextView itemTitle;//团购项目名称
	TextView itemAmount;//团购项目份数
	TextView itemCost;//团购项目金额
	TextView validityText;//团购卡有效期文字
	LinearLayout redeemCodeList;//兑换码列表
	ImageView itemType;
	View refundView;
	private View presentLayout;
	TextView tradeTime;//交易时间
	TextView orderNumber;//订单号
	TextView orderAmount;//数量
	TextView orderCost;//总支付金额
	TextView payTime;//付款时间
	public View moneyUnitView;
	public View zeroBuyUnitView;
	View contentLayout;//内容页
	LoadingView loader;//加载进度
	/**
	 * Null until a parse finds an orderpurchase object. PresentClickListener checks for null,
	 * while the other readers assume it is set.
	 */
	OrderDetail orderDetail;//订单项目
	/**
	 * Created on the first refund click and reused after that.
	 */
	RefundDialog refundDialog;
	private DataChangeListener dataChangeListener;
	
	/**
	 * Shows the loading state before the request. OrderDetailCallback stops it on success, on
	 * error and on a rendering failure.
	 */
	final void requestOrderDetail() {
		loader.showLoading();
		HttpHelper.submitJsonRequest(new OrderDetailCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity keeps itself as context so the helper classes can create views, toasts and
		// dialogs through activity.context.
		context = this;
		setContentView(R.layout.activity_orderdetail);		
		Intent i = getIntent();
        // Without the extra the id is 0, and that 0 is then used by the request and the refund
        // dialog.
        orderId = i.getIntExtra("PURORDER_ID_KEY", 0);
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		itemView = findViewById(R.id.grouppurchase_item);
		itemIcon = (ImageView) findViewById(R.id.grouppurchase_item_icon);
		itemTitle = (TextView) findViewById(R.id.grouppurchase_item_title);
		itemAmount = (TextView) findViewById(R.id.grouppurchase_item_amount);
		itemCost = (TextView) findViewById(R.id.grouppurchase_item_cost);
		validityText = (TextView) findViewById(R.id.order_term_validity);
		redeemCodeList = (LinearLayout) findViewById(R.id.redeemcode_list_layout);
		itemType = (ImageView) findViewById(R.id.grouppurchase_item_type);
		presentLayout = findViewById(R.id.give_present_layout);
		tradeTime = (TextView) findViewById(R.id.order_tradetime);
		orderNumber = (TextView) findViewById(R.id.order_number);
		orderAmount = (TextView) findViewById(R.id.order_amount);
		orderCost = (TextView) findViewById(R.id.order_cost);
		payTime = (TextView) findViewById(R.id.order_paytime);
		refundView = findViewById(R.id.refund);
		moneyUnitView = findViewById(R.id.discount_moneyunit);
		zeroBuyUnitView = findViewById(R.id.discount_zerobuyunit);
		contentLayout = findViewById(R.id.orderdetail_layout);
		//进度提示
		RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.load_layout);
		loader = new LoadingView(loadingLayout);
		
		backView.setOnClickListener(new BackClickListener(this));
		itemView.setOnClickListener(new ItemClickListener(this));
		presentLayout.setOnClickListener(new PresentClickListener(this));
		refundView.setOnClickListener(new RefundClickListener(this));
		loader.setRetryListener(new RetryListener(this));
		// Kept in a field so onDestroy can pass the same instance to unregister.
		dataChangeListener = new OrderDataChangeListener(this);
		DataChangeDispatcher.register(dataChangeListener);
		
		titleView.setText("订单详情");
		// Hidden until OrderDetailCallback.onSuccess has filled every view and makes it visible.
		contentLayout.setVisibility(View.GONE);
		requestOrderDetail();
	}
	
	@Override
	protected void onDestroy() {
		if (dataChangeListener != null)
			DataChangeDispatcher.unregister(dataChangeListener);
		super.onDestroy();
	}
	
}
