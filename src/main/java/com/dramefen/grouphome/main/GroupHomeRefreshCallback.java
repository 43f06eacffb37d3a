package com.dramefen.grouphome.main;

/**
 * Implemented by GroupHomeRefreshAction and called from JoinDialogConfirmListener.
 */
public interface GroupHomeRefreshCallback {
  void refresh();
}
