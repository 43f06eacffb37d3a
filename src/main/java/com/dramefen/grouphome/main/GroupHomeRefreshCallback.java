package com.dramefen.grouphome.main;

/**
 * Implemented by GroupHomeRefreshAction and called from JoinDialogMaterialListener.
 */
public interface GroupHomeRefreshCallback {
  void refresh();
}
