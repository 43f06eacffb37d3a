/*
 * Shows the checkout screen for one order passed in the Intent. It shows the total and one row per
 * item, pricing both in 银扣子 or in ¥ depending on the order's paySilver flag. It wires the back and
 * commit buttons to listeners that receive this activity. The package-visible context and
 * orderBean fields let CheckstandOrderCallback read orderId and id when paying.
 */
package com.dramefen.grouppurchase.checkstand;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.grouppurchase.order.OrderBrief;
import com.dramefen.grouppurchase.order.OrderInfo;
import com.dramefen.main.R;

import java.util.ArrayList;

public class CheckstandActivity extends FragmentActivity {
	
	private View backButton;
	private View commitButton;
	private TextView titleView;
	private TextView discountView;
	private RadioGroup payTypeGroup;
	private View payTypeLayout;
	private LinearLayout goodsContainer;
	
	Context context;
	OrderInfo orderBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_checkstand);
		
		// The order must be in the Intent under "OREERBEAN_KEY". Every line below dereferences
		// orderBean, so its absence ends onCreate with an exception.
		orderBean=(OrderInfo)getIntent().getSerializableExtra("OREERBEAN_KEY");
		
		backButton=findViewById(R.id.back);
		titleView=(TextView)findViewById(R.id.title);
		discountView=(TextView)findViewById(R.id.discount);
		payTypeGroup=(RadioGroup)findViewById(R.id.checkstand_paytype_radiogroup);
		commitButton=findViewById(R.id.commit_order);
		payTypeLayout=findViewById(R.id.checkstand_paytype_layout);
		goodsContainer=(LinearLayout)findViewById(R.id.good_contain);
		
		backButton.setOnClickListener(new CheckstandBackListener(this));
		commitButton.setOnClickListener(new CommitOrderClickListener(this));
		
		titleView.setText("收银台");
		// The pay-type picker stays hidden, and nothing here reads payTypeGroup.
		payTypeLayout.setVisibility(View.GONE);
		
		// Orders paid in silver show whole 银扣子 units: the int cast drops the fraction, so 12.9 shows
		// as 12. Other orders show ¥ and the full double.
		if(orderBean.paySilver){
			discountView.setText((int)orderBean.payPrice+"银扣子");
		}else{
			discountView.setText("¥"+orderBean.payPrice);	
		}
		
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	    // cardList is cast to a list of OrderBrief and gets one row per entry. An empty list adds
	    // no rows.
	    for(OrderBrief orderBrief:(ArrayList<OrderBrief>)orderBean.cardList){
	    	
	    	// The row is inflated with no parent. addView at the end of the loop attaches it to
	    	// goodsContainer.
	    	View rowView=inflater.inflate(R.layout.order_purchase_view, null);
	    	TextView nameView=(TextView)rowView.findViewById(R.id.full_name);
	    	TextView descriptionView=(TextView)rowView.findViewById(R.id.description);
	    	TextView priceView=(TextView)rowView.findViewById(R.id.discount);
	    	
	    	nameView.setText(orderBrief.fullName);
	    	descriptionView.setText(orderBrief.description);
	    	// Row prices follow the same rule as the total above, so a silver price of 3.7 shows
	    	// as 3银扣子.
	    	if(orderBean.paySilver){
				priceView.setText((int)orderBrief.price+"银扣子");
			}else{
				priceView.setText("¥"+orderBrief.price);	
			}
	    	
	    	goodsContainer.addView(rowView);
	    }
	}
}
