/*
 * Buttons of the quit confirmation. The left button closes the confirmation, shows loading and
 * sends a quit request handled by QuitGroupCallback; the right button only closes the
 * confirmation.
 */
package com.dramefen.grouphome.main;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.DialogButtonListener;

final class QuitDialogListener implements DialogButtonListener {

  QuitDialogListener(GroupEditDialog dia) {
    dialog = dia;
  }
  
  final GroupEditDialog dialog;

  @Override
  public void onLeftClick() {
    dialog.confirmDialog.dismiss();
    LoadingDialog.showLoading(dialog.context);
    HttpHelper.submitJsonRequest(new QuitGroupCallback(this));
  }

  @Override
  public void onRightClick() {
    dialog.confirmDialog.dismiss();
  }

}
