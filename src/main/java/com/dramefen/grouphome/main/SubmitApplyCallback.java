/*
 * Network callback for sending a join application. It posts the dialog's group id with the typed
 * reason. On success it closes the dialog with a toast; on failure it shows the server message or
 * the error text. The loading spinner is hidden either way.
 */
package com.dramefen.grouphome.main;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class SubmitApplyCallback implements JsonCallback {

  SubmitApplyCallback(SubmitApplyConfirmListener listener, String reason) {
    parent = listener;
    applyReason = reason;
  }


  final SubmitApplyConfirmListener parent;
  private String message;
  private final String applyReason;

  @Override
  public HttpRequestBase createRequest() {
    // groupId is read when the request is built, not when the button is clicked.
    return ApiRequests.sendGroupVerifyRequest(parent.dialog.groupId, applyReason);
  }

  @Override
  public void onParse(JSONObject json) throws JSONException {
    // message stays null when absent or JSON null, so onError can fall back to msg.
    if (!json.isNull("message"))
      message = json.getString("message");
  }

  @Override
  public void onSuccess(JSONObject json) {
    LoadingDialog.dismissLoading();
    Toast.makeText(parent.dialog.context, "\u7533\u8bf7\u5df2\u63d0\u4ea4\uff0c\u7b49\u5f85\u5708\u4e3b\u5ba1\u6838", Toast.LENGTH_SHORT).show();
    // On error the dialog stays open, so the user can edit the reason and retry.
    parent.dialog.dismiss();
  }

  @Override
  public void onError(String msg) {
    LoadingDialog.dismissLoading();
    if (message != null) {
      Toast.makeText(parent.dialog.context, message, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(parent.dialog.context, msg, Toast.LENGTH_SHORT).show();
    }
  }


}
