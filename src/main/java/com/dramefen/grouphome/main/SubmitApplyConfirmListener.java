/*
 * Confirm button of the apply dialog. It reads the typed reason and, if it is non-empty, shows
 * loading and submits it via SubmitApplyCallback. An empty reason gets a toast instead, and no
 * request is sent.
 */
package com.dramefen.grouphome.main;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SubmitApplyConfirmListener implements View.OnClickListener {
  SubmitApplyConfirmListener(SubmitApplyDialog dia) {
    dialog = dia;
  }
  
  final SubmitApplyDialog dialog;

  @Override
  public void onClick(View v) {
    String applyReason = dialog.applyEdit.getText().toString();
    if (applyReason.length() > 0) {
      LoadingDialog.showLoading(dialog.context);
      HttpHelper.submitJsonRequest(new SubmitApplyCallback(this, applyReason));
    } else {
      Toast.makeText(dialog.context, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u6d88\u606f", Toast.LENGTH_SHORT).show();
    }
  }
}
