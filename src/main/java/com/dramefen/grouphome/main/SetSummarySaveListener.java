/*
 * Saves the summary typed on SetSummaryActivity through SummarySaveCallback.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SetSummarySaveListener implements View.OnClickListener {

  SetSummarySaveListener(SetSummaryActivity act) {
    activity = act;
  }

  final SetSummaryActivity activity;

  @Override
  public void onClick(View v) {
    String value = activity.summaryEdit.getText().toString();
    // Empty text sends nothing and shows no feedback. The text is captured now, so later edits
    // don't change the request.
    if(value.length() > 0) {
      LoadingDialog.showLoading(activity.context);
      HttpHelper.submitJsonRequest(new SummarySaveCallback(this, value));
    }
  }

}
