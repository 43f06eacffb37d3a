/*
 * Title bar listener that calls showEditDialog on its GroupHomeActivity, whichever view was
 * clicked.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Opens the group action dialog, the same call as the load listener.
 */
final class TitleClassifyClickListener implements View.OnClickListener {


  TitleClassifyClickListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onClick(View v) {
    activity.showEditDialog();
  }
}
