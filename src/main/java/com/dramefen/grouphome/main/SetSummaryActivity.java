/*
 * Edits a group's summary text. onCreate reads the serialized GroupInfo from the intent and fills
 * the edit box with its current summary. The close and save listeners receive this activity and
 * reach summaryEdit and groupInfo through package access.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 群简介设置界面
 */
public class SetSummaryActivity extends FragmentActivity {

	Context context;
	
	private View backView;
	private TextView titleView;
	private View saveView;
	
	EditText summaryEdit;
	
	GroupInfo groupInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context=this;
		
		setContentView(R.layout.activity_set_summary);
		
		groupInfo = (GroupInfo) getIntent().getSerializableExtra("GROUPINFOBEAN_KEY");

		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		saveView=findViewById(R.id.save);
		summaryEdit=(EditText) findViewById(R.id.summary_edit);
		
		backView.setOnClickListener(new SetSummaryCloseListener(this));
		saveView.setOnClickListener(new SetSummarySaveListener(this));
		
		titleView.setText("简介");
		// Prefills the box so the user edits the existing summary instead of starting from empty
		// text.
		summaryEdit.setText(groupInfo.summary);
		
	}

}
