package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Retries loading through GroupHomeActivity.reload, the same call as the load listener.
 */
final class GroupHomeRetryListener implements View.OnClickListener {


  GroupHomeRetryListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    GroupHomeActivity.reload(activity);
  }
}
