/*
 * Shows the blacklist screen with a title, a back control handled by BlackListFinishListener, and
 * a ListView filled by a BlackListAdapter built around this activity.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 
 * 设置黑名单
 */
public class BlackListActivity extends FragmentActivity{
	
	private View backView;                  //返回键
	private TextView titleView;			
	private ListView blackListView;         //黑名单列表
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blacklist);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		blackListView = (ListView) findViewById(R.id.black_list);
		
		backView.setOnClickListener(new BlackListFinishListener(this));
		titleView.setText("黑名单");
		
		BlackListAdapter adapter = new BlackListAdapter(this);
		// Loading runs before setAdapter, so whatever the adapter holds at that point is what the
		// list first reads when it is attached.
		adapter.loadDemoItems();
		blackListView.setAdapter(adapter);
	}	
}
