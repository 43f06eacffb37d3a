/*
 * Click handler that finishes the GroupHomeActivity it was built with, closing that screen on tap.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class GroupHomeCloseListener implements View.OnClickListener {


  GroupHomeCloseListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
