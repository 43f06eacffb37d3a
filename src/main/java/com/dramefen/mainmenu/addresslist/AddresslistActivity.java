/*
 * Shows the address list screen: onCreate inflates its layout, sets the title from a string
 * resource, and wires the back view to a listener that finishes the activity.
 */
package com.dramefen.mainmenu.addresslist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

public class AddresslistActivity extends FragmentActivity {

	private View back;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or both lookups return null.
		setContentView(R.layout.activity_addresslist);
		 back = findViewById(R.id.back);
		 title = (TextView) findViewById(R.id.title);
		 
		 back.setOnClickListener(new BackClickListener(this));
		 
		title.setText(R.string.addresslist);

	}
}
