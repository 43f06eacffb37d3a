/*
 * Shows a pending-payment order for one group-purchase item and lets the user pick a quantity,
 * choose a coupon and submit. onCreate reads an ObligationBean from the intent, binds the views
 * and attaches one listener object per action. Each listener reaches back into the package-private
 * fields here: context, bean, numEditor, the two total texts and the coupon layout. A
 * DataChangeReceiver is registered with DataChangeDispatcher in onCreate and unregistered in
 * onDestroy.
 */
package com.dramefen.grouppurchase.obligation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.ui.UpDownNumEditor;

/**
 * 
 * 待付款
 *
 */
public class ObligationActivity extends FragmentActivity {
	Context context;
	ObligationBean bean;
	
	private View backButton;
	
	private TextView titleText;
	private TextView canalText;
	private TextView gameNameText;
	private TextView originalPriceText;
	private TextView goodsContentText;
	private TextView limitedNumText;
	
	UpDownNumEditor numEditor;
	TextView subtotalText;
	
	View couponInfoLayout;
	private View choiceCouponButton;
	
	TextView actualReceptionText;
	private View submitButton;
	
	private DataChangeListener dataChangeListener;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.context = this;
		
		this.setContentView(R.layout.activity_obligation);
		
		// The bean is dereferenced below without a null check, so the caller must put an
		// ObligationBean under this key.
		bean = (ObligationBean)getIntent().getSerializableExtra("OBLIGATIONBEAN_KEY");
		
		backButton = this.findViewById(R.id.back);
		
		titleText = (TextView)this.findViewById(R.id.title);
		canalText = (TextView)this.findViewById(R.id.canal);
		gameNameText = (TextView)this.findViewById(R.id.game_name);
		originalPriceText = (TextView)this.findViewById(R.id.original_price);
		goodsContentText = (TextView)this.findViewById(R.id.goods_content);
		limitedNumText = (TextView)this.findViewById(R.id.limited_num);
		
		numEditor = (UpDownNumEditor)findViewById(R.id.updownnumeditor);
		subtotalText = (TextView)this.findViewById(R.id.subtotal_num);
		
		couponInfoLayout = this.findViewById(R.id.coupon_info_layout);
		choiceCouponButton = this.findViewById(R.id.choice_coupon_btn);
		
		actualReceptionText = (TextView)this.findViewById(R.id.actual_reception_num);
		submitButton = findViewById(R.id.submit_order);
		
		
		backButton.setOnClickListener(new BackClickListener(this));
		choiceCouponButton.setOnClickListener(new CouponClickListener(this));		
		submitButton.setOnClickListener(new SubmitClickListener(this));
		numEditor.setOnNumChangeListener(new NumChangeListener(this));
		
		dataChangeListener = new DataChangeReceiver(this);
		DataChangeDispatcher.register(dataChangeListener);
		
		titleText.setText("待付款");
		gameNameText.setText(bean.gameName);
		
		// With payType 5 the price shows as a whole-number 银扣子 amount, and the cast truncates, so
		// 9.9 shows 9. Any other payType shows a ¥-prefixed price.
		if(bean.payType == 5) {
			originalPriceText.setText((int)bean.price + "银扣子");
		}else {
			originalPriceText.setText("¥" + bean.price);
		}
		
		// The count starts at 1 and is capped at the per-person limit, which the label below also
		// shows.
		numEditor.setNum(1);
		numEditor.setMaxNum(bean.limitPerPerson);
		limitedNumText.setText("每人限购" + bean.limitPerPerson + "份");
	}

	@Override
	public void onDestroy() {
		// Unregistering stops the dispatcher from calling into this destroyed activity. The null
		// check covers an onCreate that stopped before registering.
		if(dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}
		
		super.onDestroy();
	}
	

}
