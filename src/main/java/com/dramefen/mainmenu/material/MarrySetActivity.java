/*
 * Match-setting screen: a radio group whose starting check reflects UserManager.getMatchTag, plus
 * back and save buttons. context and matchGroup are package-visible, which puts them within reach
 * of the listeners built here.
 */
package com.dramefen.mainmenu.material;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.main.UserManager;

public class MarrySetActivity extends FragmentActivity {
	Context context;

	private View backButton;
	private TextView titleView;
	private View saveButton;
	RadioGroup matchGroup;

	int matchState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set right after super.onCreate, before any listener receives this activity.
		this.context = this;
		setContentView(R.layout.activity_marry_set);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.saveButton = this.findViewById(R.id.save);
		this.matchGroup = (RadioGroup) this.findViewById(R.id.tagmatch_radioGroup);

		this.backButton.setOnClickListener(new MarrySetBackListener(this));
		this.saveButton.setOnClickListener(new MarrySetSaveClickListener(this));

		this.titleView.setText("匹配设置");

		// A tag of 0 checks the false radio and 1 checks the true radio; any other value leaves
		// the group unchecked.
		switch (UserManager.getMatchTag()) {
		case 0:
			this.matchGroup.check(R.id.tagmatch_false_radio);
			break;
		case 1:
			this.matchGroup.check(R.id.tagmatch_true_radio);
			break;
		}
	}

}
