/*
 * Network callback for leaving a group. It sends a quit request for the dialog's group; on success
 * it clears the membership flag and shows a toast that includes the group name.
 */
package com.dramefen.grouphome.main;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class QuitGroupCallback implements JsonCallback {

  QuitGroupCallback(QuitDialogListener listener) {
    parent = listener;
  }

  final QuitDialogListener parent;
  private String message;

  @Override
  public HttpRequestBase createRequest() {
    return ApiRequests.quitGroupRequest(parent.dialog.groupInfo.groupId);
  }

  @Override
  public void onParse(JSONObject json) throws JSONException {
    // getString throws when message is missing, so this parse requires the field.
    message = json.getString("message");
  }

  @Override
  public void onSuccess(JSONObject json) {
    parent.dialog.groupInfo.isMember = false;
    Toast.makeText(parent.dialog.context,
        "\u4f60\u5df2\u9000\u51fa" + parent.dialog.groupInfo.name, Toast.LENGTH_SHORT).show();
    // Here the spinner is hidden after the toast, whereas the join callback hides it first.
    LoadingDialog.dismissLoading();
  }


  @Override
  public void onError(String msg) {
    // Falls back to msg when no server message was parsed.
    if (message != null) {
      Toast.makeText(parent.dialog.context, message, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(parent.dialog.context, msg, Toast.LENGTH_SHORT).show();
    }
    LoadingDialog.dismissLoading();
  }

}
