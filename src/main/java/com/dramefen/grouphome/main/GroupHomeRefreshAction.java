/*
 * Refresh callback whose only action is asking the owning GroupHomeActivity to switch to fragment
 * index 1, passing false.
 */
package com.dramefen.grouphome.main;

final class GroupHomeRefreshAction implements GroupHomeRefreshCallback {

  GroupHomeRefreshAction(GroupHomeActivity act) {
    activity = act;
  }

  final GroupHomeActivity activity;

  @Override
  public void refresh() {
    activity.switchFragment(1, false);
  }
}
