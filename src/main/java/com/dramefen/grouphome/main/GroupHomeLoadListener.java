package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Reloads the group home through GroupHomeActivity.reload.
 */
final class GroupHomeLoadListener implements View.OnClickListener {


  GroupHomeLoadListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    GroupHomeActivity.reload(activity);
  }
}
