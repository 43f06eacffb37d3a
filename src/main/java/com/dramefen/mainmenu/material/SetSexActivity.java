/*
 * Gender editor: a radio group preselected from UserManager.getGender, plus back and save buttons.
 * sexGroup and selectedSex are package-visible because SetSexSaveListener writes selectedSex from
 * the checked button and SexUpdateCallback sends it.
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

public class SetSexActivity extends FragmentActivity {
	Context context;

	private View backButton;
	private TextView titleView;
	private View saveButton;
	RadioGroup sexGroup;
	int selectedSex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_set_sex);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.saveButton = this.findViewById(R.id.save);
		this.sexGroup = (RadioGroup) this.findViewById(R.id.sex_radioGroup);

		this.backButton.setOnClickListener(new SetSexBackListener(this));
		this.saveButton.setOnClickListener(new SetSexSaveListener(this));

		this.titleView.setText(R.string.sex);

		// Gender 1 checks the man button and 2 the woman button; any other value leaves none
		// checked, so saving first asks for a choice.
		switch (UserManager.getGender()) {
		case 1:
			this.sexGroup.check(R.id.sex_man_radio);
			break;
		case 2:
			this.sexGroup.check(R.id.sex_woman_radio);
			break;
		}
	}

}
