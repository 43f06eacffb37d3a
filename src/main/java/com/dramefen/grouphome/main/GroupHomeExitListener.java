/*
 * Click handler that finishes the GroupHomeActivity it was built with, closing that screen on tap.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class GroupHomeExitListener implements View.OnClickListener {


  GroupHomeExitListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
