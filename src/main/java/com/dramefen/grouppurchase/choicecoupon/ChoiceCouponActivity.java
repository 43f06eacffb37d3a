/*
 * Shows the coupon picker. It sets up the back button and title, then builds a CouponListAdapter
 * over the list view and refreshes it.
 */
package com.dramefen.grouppurchase.choicecoupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;

public class ChoiceCouponActivity extends FragmentActivity{
	private View backButton;
	private ListView couponList;
	private TextView titleView;
	
	private CouponListAdapter couponAdapter;
	
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_choicecoupon);
		
		backButton=findViewById(R.id.back);
		titleView=(TextView)findViewById(R.id.title);
		couponList=(ListView)findViewById(R.id.coupon_listview);
		
		backButton.setOnClickListener(new CouponBackListener(this));
		
		titleView.setText("选择优惠券");
		
		// The rows come from the adapter's onBeforeLoad, which adds fixed entries rather than
		// parsed ones.
		couponAdapter = new CouponListAdapter(context, couponList);
		couponAdapter.clearItems();
		couponAdapter.updateFooter();
		couponAdapter.notifyDataSetChanged();
	}
}
