/*
 * Shows a single message screen with a back button and a fixed title. It reads nothing from its
 * starting intent, so it looks the same whichever message was opened from the list.
 */
package com.dramefen.mainmenu.messagecenter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

public class MessageInfoActivity extends FragmentActivity {

	private View backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messageinfo);
		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);

		this.backButton.setOnClickListener(new MessageInfoBackListener(this));
		this.titleView.setText("消息");
	}

}
