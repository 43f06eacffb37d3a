/*
 * Shows the exchange record screen: onCreate wires the back view and title, clears the list's item
 * click listener, and fills an ExchangeRecordAdapter before attaching it.
 */
package com.dramefen.mainmenu.burse;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;

public class ExchangeRecordActivity extends FragmentActivity {

	private View back;
	private TextView title;
	private ListView recordList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_record);
		back = findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		recordList = (ListView) findViewById(R.id.exchange_record_listview);
		back.setOnClickListener(new ExchangeRecordBackListener(this));
		title.setText("兑换记录");
		recordList.setOnItemClickListener(null);
		ExchangeRecordAdapter adapter = new ExchangeRecordAdapter(this);
		// fillItems replaces the adapter's item list, so it runs before setAdapter and the list
		// first draws ten rows.
		adapter.fillItems();
		recordList.setAdapter(adapter);
	}
}
