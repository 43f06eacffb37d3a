/*
 * Click handler that finishes the summary settings screen without saving.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class SetSummaryCloseListener implements View.OnClickListener {

  SetSummaryCloseListener(SetSummaryActivity act) {
    activity = act;
  }

  final SetSummaryActivity activity;

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
