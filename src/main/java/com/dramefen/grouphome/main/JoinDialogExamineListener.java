/*
 * Opens JoinExamineActivity for the dialog's group, passing the group id under GROUPID_KEY, then
 * dismisses the dialog.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class JoinDialogExamineListener implements View.OnClickListener {

  JoinDialogExamineListener(GroupEditDialog dia) {
    dialog = dia;
  }
  
  final GroupEditDialog dialog;

  @Override
  public void onClick(View v) {
    Context context = dialog.context;
    int groupId = dialog.groupInfo.groupId;
    Intent intent = new Intent(context, JoinExamineActivity.class);
    intent.putExtra("GROUPID_KEY", groupId);
    context.startActivity(intent);
    // The activity is started with the context stored on the dialog, before the dialog is
    // dismissed.
    dialog.dismiss();
  }

}
