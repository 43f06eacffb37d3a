/*
 * Lets a manager choose how a group can be joined. onCreate reads the serialized GroupInfo from
 * the intent and checks the radio button matching its joinAccess code. Close and save are handled
 * by listeners that receive this activity; joinTypeGroup and groupInfo are package-visible so the
 * save listener can read them.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.main.R;

public class SetJoinTypeActivity extends FragmentActivity {

	Context context;
	
	private View backView;
	private TextView titleView;
	private View saveView;
	
	/**
	 * Package-visible so the save listener can read the checked button.
	 */
	RadioGroup joinTypeGroup;
	
	GroupInfo groupInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context=this;
		
		setContentView(R.layout.activity_setjointype);
		
		groupInfo = (GroupInfo) getIntent().getSerializableExtra("GROUPINFOBEAN_KEY");

		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		saveView=findViewById(R.id.save);
		joinTypeGroup=(RadioGroup) findViewById(R.id.jointype_radioGroup);
		
		backView.setOnClickListener(new SetJoinTypeCloseListener(this));
		saveView.setOnClickListener(new SetJoinTypeSaveListener(this));
		
		titleView.setText("加入方式");
		
		// Values outside 0 to 2 leave no button checked.
		switch (groupInfo.joinAccess) {
		// 该圈子所允许的加入方式
		case 0:
			joinTypeGroup.check(R.id.jointype_free_radiobutton);
			break;
		case 1:
			joinTypeGroup.check(R.id.jointype_examine_radiobutton);
			break;
		case 2:			
			joinTypeGroup.check(R.id.jointype_no_radiobutton);
			break;
		default:
			break;
		}
	}
}
