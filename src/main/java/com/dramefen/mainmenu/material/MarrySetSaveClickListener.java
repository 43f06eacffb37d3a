/*
 * Maps the checked radio button to a match state, shows the loading dialog and submits
 * MarrySetSaveCallback; with nothing checked it only shows a prompt toast.
 */
package com.dramefen.mainmenu.material;

import android.view.View;
import android.widget.Toast;

import com.dramefen.main.R;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class MarrySetSaveClickListener implements View.OnClickListener {

    final MarrySetActivity activity;

    MarrySetSaveClickListener(MarrySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // -1 is the RadioGroup value for no selection.
        if (activity.matchGroup.getCheckedRadioButtonId() != -1) {
            // Any other checked id leaves matchState at its earlier value before the request is
            // sent.
            switch (activity.matchGroup.getCheckedRadioButtonId()) {
                case R.id.tagmatch_true_radio:
                    activity.matchState = 1;
                    break;
                case R.id.tagmatch_false_radio:
                    activity.matchState = 0;
                    break;
            }
            // The loading dialog is dismissed by the callback's onSuccess or onError.
            LoadingDialog.showLoading(activity.context);
            HttpHelper.submitJsonRequest(new MarrySetSaveCallback(this));
            return;
        }
        Toast.makeText(activity.context, "请选择匹配设置", Toast.LENGTH_SHORT).show();
    }
}
