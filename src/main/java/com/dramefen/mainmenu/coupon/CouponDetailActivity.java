/*
 * Shows one coupon's detail: a header view from CouponDetailHeader sits above a list of purchases
 * filled by CanUsePurchaseAdapter, and the back control finishes the screen.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;

public class CouponDetailActivity extends FragmentActivity {
	
	private Context context;
	private View backButton;
	private TextView titleText;
	private ListView listView;
	
	private CouponDetailHeader header;
	private CanUsePurchaseAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
        setContentView(R.layout.activity_coupondetail);

		backButton = findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.canuse_purchase_listview);
		header = new CouponDetailHeader(context);
		adapter = new CanUsePurchaseAdapter(context, listView);
		
		backButton.setOnClickListener(new DetailBackClickListener(this));
		titleText.setText("优惠券详情");

        // The header becomes the list's first row, ahead of the adapter's items.
        listView.addHeaderView(header.getHeadView());
		// CanUsePurchaseAdapter does not override updateFooter, so the PagedListAdapter version
		// runs; nothing here starts a reload.
		adapter.updateFooter();
	}
}
