/*
 * Shows the bag screen: onCreate looks up its views, attaches one listener per tappable view, then
 * fills the title, the voucher and gift-bag counts and a message banner. A static flag, set by
 * PushCloseClickListener, decides whether the banner shows. A close on one instance therefore
 * hides it in every later BagActivity of the same process.
 */
package com.dramefen.mainmenu.bag;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

public class BagActivity extends FragmentActivity {

	private View back;
	private TextView title;
	private View cashCouponLayout;
	private View gifBagLayout;
	private View luckyDrawLayout;
	/**
	 * Package-private so PushCloseClickListener can hide it directly.
	 */
	View pushLayout;
	private View pushClose;
	private TextView voucherText;
	private TextView giftBagText;
	private TextView pushTitle;
	private TextView pushContent;
	private TextView pushTime;
	
	/**
	 * 是否手动关闭系统消息
	 */
	static boolean pushDismissed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bag);
		back = findViewById(R.id.back);
	 	title = (TextView) findViewById(R.id.title);
	 	cashCouponLayout = findViewById(R.id.cashcoupon_layout);
	 	gifBagLayout = findViewById(R.id.gifbag_layout);
	 	luckyDrawLayout=findViewById(R.id.lucky_lotterydraw_layout);
	 	pushLayout=findViewById(R.id.push_layout);
	 	pushClose=findViewById(R.id.push_close);
	 	voucherText=(TextView) findViewById(R.id.voucher_text);
	 	giftBagText=(TextView) findViewById(R.id.giftbag_text);
	 	pushTitle=(TextView) findViewById(R.id.push_title);
	 	pushContent=(TextView) findViewById(R.id.push_content);
	 	pushTime=(TextView) findViewById(R.id.push_time);

		back.setOnClickListener(new BackClickListener(this));
		cashCouponLayout.setOnClickListener(new CashCouponClickListener(this));
		gifBagLayout.setOnClickListener(new GiftBagClickListener(this));
		luckyDrawLayout.setOnClickListener(new LuckyDrawClickListener(this));
		pushClose.setOnClickListener(new PushCloseClickListener(this));

	 	title.setText(R.string.my_bag);
	 	
	 	//是否显示系统消息

	 	if(pushDismissed){
	 		// Both branches set visibility explicitly, so the layout's own default never decides
	 		// whether the banner shows.
	 		pushLayout.setVisibility(View.GONE);
	 	}
	 	else{
	 		pushLayout.setVisibility(View.VISIBLE);
	 	}
	 	
	 	//礼券数量
	 	voucherText.setText(String.format(getResources().getString(R.string.voucher), 5));
	 	//礼包数量
	 	giftBagText.setText(String.format(getResources().getString(R.string.gift_bag), 3));
	 	
	 	// The banner texts are set even when the banner is hidden, so reopening it needs no
	 	// further setup.
	 	pushTitle.setText("玩活动，拿礼物");
	 	pushContent.setText("刀塔传奇新版英雄觉醒攻略 英雄觉醒那点事儿");
		pushTime.setText("活动时间：2014-7-1至2014-12-31");
		
		
	}
}
