/*
 * Shows the privacy screen, whose two rows open BlackListActivity and SearchTypeActivity through
 * PrivateSetBlackListListener and PrivateSetSearchTypeListener, while PrivateSetBackListener
 * finishes it. Each listener holds this activity so it can call startActivity or finish on it.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 
 *私隐设置
 *设置黑名单
 *设置好友查找方式
 */
public class PrivateSetActivity extends FragmentActivity{
	
	private View backView;                //返回键
	private TextView titleView;			
	private View blacklistLayout;         //黑名单列表
	private View searchTypeLayout;        //好友查找方式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privateset);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		blacklistLayout = findViewById(R.id.blacklist_layout);
		searchTypeLayout = findViewById(R.id.searchtype_layout);
		
		backView.setOnClickListener(new PrivateSetBackListener(this));
		blacklistLayout.setOnClickListener(new PrivateSetBlackListListener(this));
		searchTypeLayout.setOnClickListener(new PrivateSetSearchTypeListener(this));
		
		titleView.setText("私隐设置");
	}	
}
