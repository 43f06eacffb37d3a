/*
 * Reply composer. It reads the group, message and target-user ids from the launching Intent and
 * binds the title, edit box, back and send views. The back and send actions go to listeners that
 * hold this activity and read its package-visible fields. A target user name is read only for a
 * nonzero target id and then becomes the edit box hint.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramefen.main.R;

public class ReplyMessageActivity extends FragmentActivity {
	private View backView;
	private TextView titleView;
	private View saveView;
	int messageId;
	int toUserId;
	String toUserName;
	EditText replyEdit;
	int groupId;
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_replymessage);
		Intent intent = getIntent();
		groupId = intent.getIntExtra("GROUP_ID_KEY",0);
		messageId = intent.getIntExtra("MESSAGE_ID_KEY", 0);
		toUserId = intent.getIntExtra("TOUSER_ID_KEY", 0);
        // With a target id of 0, toUserName stays null, so the hint below is skipped and the edit
        // box keeps its layout hint.
        if (toUserId != 0) {
        	toUserName = intent.getStringExtra("TOUSER_NAME_KEY");
        }
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		saveView = findViewById(R.id.save);
		replyEdit = (EditText) findViewById(R.id.reply_edit);
		backView.setOnClickListener(new ReplyFinishClickListener(this));
		saveView.setOnClickListener(new ReplySendClickListener(this));
		titleView.setText("回复");
	
		if (toUserName != null) {
			replyEdit.setHint("回复   " + toUserName + "：");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
