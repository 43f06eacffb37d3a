/*
 * Handles the main button of a group dialog, choosing one of three outcomes from the cached group
 * info. Admins open ManageCoterieActivity with the whole group bean. Members get the quit
 * confirmation. Anyone else either sees a login toast or starts a join request that
 * JoinGroupCallback handles.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class JoinDialogJoinListener implements View.OnClickListener {

  JoinDialogJoinListener(GroupEditDialog dia) {
    dialog = dia;
  }
  
  final GroupEditDialog dialog;

  @Override
  public void onClick(View v) {
    if(dialog.groupInfo.isAdmin) {
      Context context = dialog.context;
      Intent intent = new Intent(context, ManageCoterieActivity.class);
      intent.putExtra("GROUPINFOBEAN_KEY", dialog.groupInfo);
      context.startActivity(intent);
    } else if(dialog.groupInfo.isMember) {
      dialog.showQuitConfirm();
    } else {
      // A userId of 0 is treated as not logged in, so no request is sent.
      if (UserManager.userId == 0) {
        Toast.makeText(dialog.context, "\u8981\u5148\u767b\u5f55\u540e\u624d\u80fd\u52a0\u5165\u5708\u5b50", Toast.LENGTH_SHORT).show();

      } else {
        LoadingDialog.showLoading(dialog.context);
        HttpHelper.submitJsonRequest(new JoinGroupCallback(this));
      }
    }
    
    // This runs on every branch, so the dialog closes even while a quit confirmation or join
    // request is still pending. The callback reaches the dialog through this listener afterwards.
    dialog.dismiss();
  }

}
