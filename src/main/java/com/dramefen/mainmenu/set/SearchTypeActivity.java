/*
 * Shows the friend-search-type screen, which has only a title and a back control handled by
 * SearchTypeBackListener; nothing is read or saved here.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 
 *设置好友查找方式
 */
public class SearchTypeActivity extends FragmentActivity{
	
	private View backView;          //返回键
	private TextView titleView;			

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchtype);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		
		backView.setOnClickListener(new SearchTypeBackListener(this));
		
		titleView.setText("查找方式");
	}	
}
