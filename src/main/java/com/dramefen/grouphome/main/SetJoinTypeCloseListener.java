/*
 * Click handler that finishes the join-type settings screen without saving.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class SetJoinTypeCloseListener implements View.OnClickListener {

  SetJoinTypeCloseListener(SetJoinTypeActivity act) {
    activity = act;
  }

  final SetJoinTypeActivity activity;

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
