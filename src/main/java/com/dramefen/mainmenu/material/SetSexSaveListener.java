/*
 * On save, turns the checked radio button into a gender code, 1 for man and 2 for woman, and
 * stores it in the activity's selectedSex. It then submits a SexUpdateCallback while a loading
 * dialog shows.
 */
package com.dramefen.mainmenu.material;

import android.view.View;
import android.widget.Toast;

import com.dramefen.main.R;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SetSexSaveListener implements View.OnClickListener {
	final SetSexActivity activity;

	SetSexSaveListener(SetSexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		// -1 means no button is checked; in that case only a toast asking for a gender appears and
		// nothing is sent.
		if (activity.sexGroup.getCheckedRadioButtonId() != -1) {

			switch (activity.sexGroup.getCheckedRadioButtonId()) {
			case R.id.sex_man_radio:
				activity.selectedSex = 1;
				break;
			case R.id.sex_woman_radio:
				activity.selectedSex = 2;
				break;
			}
			LoadingDialog.showLoading(activity.context);
			HttpHelper.submitJsonRequest(new SexUpdateCallback(this));
		} else {
			Toast.makeText(activity.context, "请选择性别", Toast.LENGTH_SHORT).show();
		}

	}

}
