/*
 * Shows a group's settings for its manager: the summary and the join type. onCreate reads a
 * serialized GroupInfo from the intent, wires the rows to SummaryEditClickListener and
 * JoinTypeClickListener, which pass this same object on to their editors, and renders both values.
 * showSummary and showJoinType are package-visible, so the data-change listener registered in
 * onCreate can redraw the screen; that listener is unregistered in onDestroy.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;

public class ManageCoterieActivity extends FragmentActivity {

	/**
	 * The activity itself, read by the row click listeners to start editors.
	 */
	Context context;
	
	private View backView;
	private TextView titleView;
	private View summaryLayout;
	private TextView summaryView;
	private View joinTypeLayout;
	private TextView joinTypeView;
	private DataChangeListener statusListener;
	
	/**
	 * The object deserialized from the intent extra. Every display method and both row listeners
	 * read it.
	 */
	GroupInfo groupInfo;
	
	final void showSummary() {
		summaryView.setText(groupInfo.summary);
	}
	
	final void showJoinType() {
		// Only codes 0, 1 and 2 have labels. Any other value leaves the previous text unchanged.
		switch (groupInfo.joinAccess) {
		// 该圈子所允许的加入方式
		case 0:
			joinTypeView.setText("自由加入");
			break;
		case 1:
			joinTypeView.setText("审核加入");
			break;
		case 2:			
			joinTypeView.setText("不开放");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context=this;
		
		setContentView(R.layout.activity_managecoterie);
		
		// A missing extra yields null here, and showSummary would then throw.
		groupInfo = (GroupInfo) getIntent().getSerializableExtra("GROUPINFOBEAN_KEY");

		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		summaryLayout=findViewById(R.id.summary_layout);
		summaryView=(TextView)findViewById(R.id.summary);
		joinTypeLayout=findViewById(R.id.set_jointype_layout);
		joinTypeView=(TextView) findViewById(R.id.jointype);
		
		backView.setOnClickListener(new ManageCoterieBackListener(this));
		summaryLayout.setOnClickListener(new SummaryEditClickListener(this));
		joinTypeLayout.setOnClickListener(new JoinTypeClickListener(this));
		
		statusListener = new ManageCoterieDataChangeListener(this);
		DataChangeDispatcher.register(statusListener);
		
		titleView.setText("管理圈子");
		showSummary();
		showJoinType();
	}

	@Override
	protected void onDestroy() {
		// Unregistering stops the dispatcher from calling this activity after destruction.
		if(statusListener != null) DataChangeDispatcher.unregister(statusListener);
		super.onDestroy();
	}

}
