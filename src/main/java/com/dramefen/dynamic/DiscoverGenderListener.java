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
		// The popup is dismissed first, so it closes for any choice.
		activity.genderPopupWindow.dismiss();
		// Maps the choice to gender: all is 0, boy is 1, girl is 2. Any other id leaves
		// gender unchanged.
		switch (checkedId) {
			case R.id.choice_gender_all:
				activity.gender = 0;
				break;
			case R.id.choice_gender_boy:
				activity.gender = 1;
				break;
			case R.id.choice_gender_girl:
				activity.gender = 2;
				break;
		}
	}

}
