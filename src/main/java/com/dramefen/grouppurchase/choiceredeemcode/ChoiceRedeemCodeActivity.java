/*
 * Builds the code-selection screen from intent extras, adding a one-pixel divider and a check box
 * with its tick on the right for every code, all selected at start. The RedeemCodeItem objects are
 * shared with the per-row listeners, and NextClickListener later reads redeemCodeList and
 * orderFullName through package-visible fields. A PresentSuccessListener stays registered with
 * DataChangeDispatcher from onCreate until onDestroy.
 */
package com.dramefen.grouppurchase.choiceredeemcode;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.grouppurchase.choicepresenttaget.RedeemCodeItem;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.R;

import java.util.ArrayList;

/**
 * Lists the redeem codes passed in by intent as check boxes. Ticking a box sets that item's selected
 * flag, which NextClickListener reads.
 */
public class ChoiceRedeemCodeActivity extends FragmentActivity {
	
	Context context;
	
	private View backView;
	private TextView titleView;
	private LinearLayout listLayout;
	private View nextView;
	
	String orderFullName;
	ArrayList redeemCodeList;	// RedeemCodeItem
	
	private com.dramefen.main.DataChangeListener dataChangeListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		setContentView(R.layout.activity_choiceredeemcode);
		
		Intent intent = getIntent();
		orderFullName = intent.getStringExtra("ORDER_FULLNAME_KEY");
		// The intent must carry this list, since the loop below iterates it without a null check.
		redeemCodeList = (ArrayList) intent.getSerializableExtra("REDEEMCODEBEAN_KEY");
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		listLayout = (LinearLayout) findViewById(R.id.redeemcode_list_layout);
		nextView = findViewById(R.id.next);
		
		backView.setOnClickListener(new BackClickListener(this));
		nextView.setOnClickListener(new NextClickListener(this));
		
		dataChangeListener = new PresentSuccessListener(this);
		// Paired with the unregister call in onDestroy, which runs only when this field was set.
		DataChangeDispatcher.register(dataChangeListener);
		
		titleView.setText("选择兑换码");
		
		
		// Ten dp converted to pixels for the current screen density, used as padding on all four
		// sides of every check box.
		int padding = DensityUtil.dipToPx(context, 10.0f);
		Resources res = context.getResources();
		listLayout.removeAllViews();
		for(RedeemCodeItem item : (ArrayList<RedeemCodeItem>) redeemCodeList)
		{
			TextView cutLine = new TextView(context);
			cutLine.setBackgroundResource(R.drawable.common_cutline);
			cutLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			listLayout.addView(cutLine);
			
			CheckBox checkBox = new CheckBox(context);
			checkBox.setPadding(padding, padding, padding, padding);
			Drawable right = res.getDrawable(R.drawable.common_checkbox_selector);
			// setCompoundDrawables draws with the bounds already on the drawable, so they are set
			// to its minimum size first.
			right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
			checkBox.setCompoundDrawables(null, null, right, null);
			checkBox.setText(item.number);
			checkBox.setTextSize(12.0f);
			checkBox.setTextColor(res.getColor(R.color.gray));
			// A transparent button drawable hides the standard check mark, leaving the right-hand
			// selector as the only tick shown.
			checkBox.setButtonDrawable(res.getDrawable(android.R.color.transparent));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			checkBox.setLayoutParams(layoutParams);
			
			// Every code starts selected, whatever flag it arrived with, so pressing next straight
			// away passes all codes on.
			item.selected = true;
			checkBox.setChecked(item.selected);
			checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, item));
			
			listLayout.addView(checkBox);
		}
	}
	
	@Override
	protected void onDestroy() {
		if (dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}
		super.onDestroy();
	}
}
