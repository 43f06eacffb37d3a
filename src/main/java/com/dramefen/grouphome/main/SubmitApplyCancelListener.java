/*
 * Cancel button of the apply dialog; it only dismisses the dialog and sends nothing.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class SubmitApplyCancelListener implements View.OnClickListener {
  SubmitApplyCancelListener(SubmitApplyDialog dia) {
    dialog = dia;
  }
  
  final SubmitApplyDialog dialog;

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }

}
