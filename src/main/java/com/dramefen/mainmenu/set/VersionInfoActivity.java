/*
 * Shows the version screen: a label with the app name and ApiRequests.versionName, plus a
 * welcome-page row and a check-update row, each handed to a listener that receives this activity.
 */
package com.dramefen.mainmenu.set;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;

/**
 * 
 *版本信息
 *版本信息
 *检测更新
 *欢迎页
 */
public class VersionInfoActivity extends FragmentActivity{
	
	private View backView;                   //返回键
	private TextView titleView;			
	private TextView versionView;            //版本信息
	private View welcomePageLayout;          //欢迎页
	private View checkVersionLayout;         //检测更新
	
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Stored before any listener is created, so code holding this activity can use context
		// from its first callback.
		context = this;
		setContentView(R.layout.activity_versioninfo);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		versionView = (TextView) findViewById(R.id.version);
		welcomePageLayout = findViewById(R.id.Welcome_page_layout);
		checkVersionLayout = findViewById(R.id.check_version_layout);
		
		backView.setOnClickListener(new VersionInfoFinishListener(this));
		welcomePageLayout.setOnClickListener(new VersionInfoWelcomeListener(this));
		checkVersionLayout.setOnClickListener(new CheckUpdateClickListener(this));
		
		titleView.setText("版本信息");
		Resources res = getResources();
		// Joins the app_name string and versionName with two spaces between them into a single
		// label.
		versionView.setText(res.getString(R.string.app_name)+"  "+ApiRequests.versionName);
	}	
}
