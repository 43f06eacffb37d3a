/*
 * Keeps the manage screen's cached group info in step with edits saved elsewhere. A summary change
 * or a join-access change each updates one field, then redraws the matching view.
 */
package com.dramefen.grouphome.main;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class ManageCoterieDataChangeListener implements DataChangeListener {
  ManageCoterieDataChangeListener(ManageCoterieActivity act) {
    activity = act;
  }

  final ManageCoterieActivity activity;

  @Override
  public void onDataChanged(DataChangeType type, Intent data) {
    switch (type) {
      case DATACHANGETYPE_REFRESH_SUMMARY:
        activity.groupInfo.summary = data.getStringExtra("SUMMARY_ID_KEY");
        activity.showSummary();
        break;
      case DATACHANGETYPE_REFRESH_JOINACCESS:
        // A missing extra gives 0, the same code the free join type uses.
        activity.groupInfo.joinAccess = data.getIntExtra("JOINACCESS_KEY",0);
        activity.showJoinType();
        break;
      default:
        break;
    }// end switch
  }
}
