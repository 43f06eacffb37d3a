package com.dramefen.dynamic;

import android.widget.RadioGroup;

import com.dramefen.main.R;

final class DiscoverGenderListener implements RadioGroup.OnCheckedChangeListener {

	final DiscoverActivity activity;
	
	DiscoverGenderListener(DiscoverActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The dialog is dismissed first, so it closes for any choice.
		activity.genderDialog.dismiss();
		// Maps the choice to genderType: all is 0, boy is 1, girl is 2. Any other id leaves
		// genderType unchanged.
		switch (checkedId) {
			case R.id.choice_gender_all:
				activity.genderType = 0;
				break;
			case R.id.choice_gender_boy:
				activity.genderType = 1;
				break;
			case R.id.choice_gender_girl:
				activity.genderType = 2;
				break;
		}
	}

}
