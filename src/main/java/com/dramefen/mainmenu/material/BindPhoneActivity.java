/*
 * Screen for binding a new phone number. The activity only sets the title and wires its three
 * buttons, back, send code and bind, to their click listeners; the code sending and the binding
 * are left to those listeners.
 */
package com.dramefen.mainmenu.material;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

public class BindPhoneActivity extends FragmentActivity {
	private View backButton;
	private TextView titleView;
	private View sendCodeButton;
	private View bindPhoneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_pone);

		// The lookups follow setContentView, since before it these views do not exist.
		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.sendCodeButton = this.findViewById(R.id.send_identifying_code);
		this.bindPhoneButton = this.findViewById(R.id.bind_phone);

		this.backButton.setOnClickListener(new BindPhoneBackListener(this));
		this.sendCodeButton
				.setOnClickListener(new SendCodeClickListener(this));
		this.bindPhoneButton
				.setOnClickListener(new BindPhoneClickListener(this));
		
		this.titleView.setText(R.string.bind_newphone);
	}

}
