package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Calls loadData directly, unlike the load and retry listeners, which go through reload.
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
