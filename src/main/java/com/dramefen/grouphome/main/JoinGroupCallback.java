/*
 * Network callback for a join request. It builds the request from the dialog's group id and
 * records from the response whether approval is needed, along with any server message. It then
 * either opens the apply dialog or marks the group info as joined. Every path hides the loading
 * spinner that JoinDialogJoinListener showed.
 */
package com.dramefen.grouphome.main;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class JoinGroupCallback implements JsonCallback {

  JoinGroupCallback(JoinDialogJoinListener listener) {
    parent = listener;
  }


  final JoinDialogJoinListener parent;
  /**
   * Set in onParse from the required need_verify field; if that field is missing, JSONException is
   * thrown there.
   */
  private boolean needVerify;
  private String message;

  @Override
  public HttpRequestBase createRequest() {
    return ApiRequests.joinGroupRequest(parent.dialog.groupInfo.groupId);
  }

  @Override
  public void onParse(JSONObject json) throws JSONException {
    needVerify = json.getBoolean("need_verify");
    // message stays null when the field is absent or JSON null, which lets onError fall back to
    // the transport message.
    if (!json.isNull("message"))
      message = json.getString("message");
  }

  @Override
  public void onSuccess(JSONObject json) {
    LoadingDialog.dismissLoading();
    // When approval is required, membership is left unchanged and the user is sent on to write an
    // apply message.
    if(needVerify)
      parent.dialog.showApplyDialog();
    else {
      Toast.makeText(parent.dialog.context, "\u52a0\u5165\u6210\u529f\uff01\u53d1\u4e2a\u7559\u8a00\u8ba4\u8bc6\u4e00\u4e0b\u5927\u5bb6\u5427\uff01", Toast.LENGTH_SHORT).show();
      parent.dialog.groupInfo.isMember = true;
    }
  }

  @Override
  public void onError(String msg) {
    LoadingDialog.dismissLoading();
    // The server's message parsed earlier is preferred; if parsing never ran or found none, msg is
    // shown.
    if (message != null) {
      Toast.makeText(parent.dialog.context, message, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(parent.dialog.context, msg, Toast.LENGTH_SHORT).show();
    }
  }

}
