/*
 * Shows one member's profile. onCreate reads the user id from the intent, binds the views, hides
 * the info and join areas and calls loadMemberInfo(), which shows the loading view and submits a
 * UserInfoCallback. showApplyDialog() opens a reused SubmitApplyDialog for the group held in
 * memberInfo.
 */
package com.dramefen.grouphome.summary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.grouphome.main.SubmitApplyDialog;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;

public class GroupMemberInfoActivity extends FragmentActivity {
	Context context;
	
	private View backView;
	private TextView titleView;
	
	LoadingView loadLayout;
	SubmitApplyDialog applyDialog;
	
	View infoLayout;
	ImageView headIconView;
	TextView nicknameView;
	ImageView sexView;
	TextView signNameView;
	TextView circleNumView;
	
	View joinCircleLayout;
	UserInfo memberInfo;
	/**
	 * Stays 0 when the intent carries no USERID_KEY extra.
	 */
	int userId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept as a field so showApplyDialog can build the dialog from it.
		context = this;
		
		setContentView(R.layout.activity_groupmemberinfo);
		
		this.userId = getIntent().getIntExtra("USERID_KEY", 0);
		
		this.backView = findViewById(R.id.back);
		this.titleView = ((TextView)findViewById(R.id.title));
		this.loadLayout = new LoadingView((RelativeLayout)findViewById(R.id.load_layout));
		this.infoLayout = findViewById(R.id.info_layout);
		this.headIconView = ((ImageView)findViewById(R.id.head_icon));
		this.nicknameView = ((TextView)findViewById(R.id.nickname));
		this.sexView = ((ImageView)findViewById(R.id.sex));
		this.signNameView = ((TextView)findViewById(R.id.signname));
		this.circleNumView = ((TextView)findViewById(R.id.circlenum));
		this.joinCircleLayout = findViewById(R.id.join_circle_layout);
		
		this.backView.setOnClickListener(new BackClickListener(this));
		this.loadLayout.setRetryListener(new MemberInfoRetryListener(this));
		
		// The join area starts hidden even though its click listener is attached below.
		this.joinCircleLayout.setVisibility(View.GONE);
		this.joinCircleLayout.setOnClickListener(new JoinGroupClickListener(this));
		
		this.titleView.setText("详细资料");
		// The profile area stays hidden while the loading view is shown.
		this.infoLayout.setVisibility(View.GONE);
		loadMemberInfo();
	}
	
	final void loadMemberInfo()
	{
		this.loadLayout.showLoading();

		// The activity is handed to UserInfoCallback so the callback can reach fields such as
		// memberInfo and loadLayout.
		HttpHelper.submitJsonRequest(new UserInfoCallback(this));
	}
	
	/**
	 * Needs memberInfo already loaded. The dialog is created once and reused, and each show takes
	 * the member's groupId.
	 */
	final void showApplyDialog()
	{
		if (this.applyDialog == null)
		{
			this.applyDialog = new SubmitApplyDialog(this.context);
		}
		this.applyDialog.showForGroup(this.memberInfo.groupId);
	}
}
