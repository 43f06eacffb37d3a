/*
 * Serves as the settings hub: each row gets a listener holding this activity that starts the
 * matching settings screen, and the back control finishes it. Of these rows, only version info and
 * feedback stay visible; the browse, message-remind, privacy and assist rows are set to GONE but
 * keep their listeners.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 
 *设置
 *进入各个分支设置
 */
public class SetActivity extends FragmentActivity{

	private View backView;                 //返回键
	private TextView titleView;			
	private View browseSetLayout;          //浏览设置
	private View messageRemindLayout;      //消息提醒
	private View privateSetLayout;         //私隐设置
	private View assistLayout;             //辅助功能
	private View versionInfoLayout;        //版本信息
	private View feedLayout;	           //意见反馈

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		browseSetLayout = findViewById(R.id.browseset_layout);
		messageRemindLayout = findViewById(R.id.messageremind_layout);
		privateSetLayout = findViewById(R.id.privateset_layout);
		assistLayout = findViewById(R.id.assist_layout);
		versionInfoLayout = findViewById(R.id.versioninfo_layout);
		feedLayout = findViewById(R.id.feed_layout);
		
		backView.setOnClickListener(new SetBackListener(this));
		versionInfoLayout.setOnClickListener(new SetVersionInfoListener(this));
		feedLayout.setOnClickListener(new SetFeedListener(this));
		
		// GONE removes the row from layout so it cannot be tapped. Because the listener is still
		// attached on the next line, making the row VISIBLE is all it takes to reach
		// BrowseSetActivity.
		browseSetLayout.setVisibility(View.GONE);
		browseSetLayout.setOnClickListener(new SetBrowseListener(this));
		messageRemindLayout.setVisibility(View.GONE);
		messageRemindLayout.setOnClickListener(new SetMessageRemindListener(this));
		privateSetLayout.setVisibility(View.GONE);
		privateSetLayout.setOnClickListener(new SetPrivateListener(this));
		assistLayout.setVisibility(View.GONE);
		assistLayout.setOnClickListener(new SetAssistListener(this));
		
		// Takes the title from a string resource, whereas the sub-screens set literal text.
		titleView.setText(R.string.set);
	}
}
