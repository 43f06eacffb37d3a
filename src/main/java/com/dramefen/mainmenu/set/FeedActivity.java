/*
 * Builds the feedback form with email, title and content fields plus commit, cancel and back
 * controls, and prefills the email for a signed-in user. The three EditText fields and context are
 * package-private, so the listeners that receive this activity can read them.
 */
package com.dramefen.mainmenu.set;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.main.UserManager;

/**
 * 
 *意见反馈
 */
public class FeedActivity extends FragmentActivity{
	
	Context context;
	
	private View backView;              //返回键
	private TextView titleView;			
	EditText emailEdit;                 //意见反馈邮箱
	EditText feedTitleEdit;             //意见反馈标题
	EditText contentEdit;               //意见反馈内容
	private View commitView;            //确定按钮
	private View cancelView;            //取消按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the layout and listeners, so context is non-null by the time any listener
		// built below can fire.
		context = this;
		setContentView(R.layout.activity_feed);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		feedTitleEdit = (EditText) findViewById(R.id.title_edit);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		commitView = findViewById(R.id.commit);
		cancelView = findViewById(R.id.cancel);
		
		backView.setOnClickListener(new FeedFinishListener(this));
		commitView.setOnClickListener(new FeedSubmitListener(this));
		cancelView.setOnClickListener(new FeedCancelListener(this));
		
		titleView.setText("意见反馈");
		// A userId of 0 is treated as no user, and then the email field keeps what the layout
		// gives it; the same happens when getEmail returns null.
		if(UserManager.userId != 0)
		{
			if(UserManager.getEmail() != null){
				
				emailEdit.setText(UserManager.getEmail());
			}
		}
	}	
}
