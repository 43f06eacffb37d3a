/*
 * Forwards each tap to GroupHomeActivity.showEditDialog; the listener stores only the activity and
 * ignores the clicked view.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Opens the group action dialog.
 */
final class ClassifyClickListener implements View.OnClickListener {


  ClassifyClickListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    activity.showEditDialog();
  }
}
