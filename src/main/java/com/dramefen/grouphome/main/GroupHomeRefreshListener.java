package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Retry of the load: calls loadData again.
 */
final class GroupHomeRefreshListener implements View.OnClickListener {


  GroupHomeRefreshListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    activity.loadData();
  }
}
