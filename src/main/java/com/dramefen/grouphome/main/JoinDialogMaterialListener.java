/*
 * Dialog button listener for GroupEditDialog: the callback is optional, so a dialog built without
 * one still closes on tap.
 */
package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Runs the optional refresh callback before closing the dialog.
 */
final class JoinDialogMaterialListener implements View.OnClickListener {

  JoinDialogMaterialListener(GroupEditDialog dia) {
    dialog = dia;
  }
  
  final GroupEditDialog dialog;

  @Override
  public void onClick(View v) {
    if(null != dialog.callback)
      dialog.callback.refresh();
    dialog.dismiss();
  }

}
