/*
 * Reacts to data-change broadcasts for a group home screen. When a join succeeds for the group
 * being shown, it marks the activity's cached group info as a member, so later reads of isMember
 * see the change without a reload.
 */
package com.dramefen.grouphome.main;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class GroupHomeDataChangeListener implements DataChangeListener {

  GroupHomeDataChangeListener(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void onDataChanged(DataChangeType type, Intent data) {
    switch (type) {
      case DATACHANGETYPE_JOINGROUP_SUCCESS:
        // A missing extra yields 0, which only matches when the shown group's id is also 0.
        int groupId = data.getIntExtra("GROUPID_KEY",0);
        if(activity.groupInfo.groupId == groupId) {
          activity.groupInfo.isMember = true;
        }
        break;
      default:
        break;
    }// end switch
  }
}
