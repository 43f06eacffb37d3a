/*
 * Saves a group summary by sending an edit request with the summary and null for the join type. On
 * success it broadcasts the new text under SUMMARY_ID_KEY so ManageCoterieDataChangeListener
 * updates its view, then closes the screen with a toast.
 */
package com.dramefen.grouphome.main;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class SummarySaveCallback implements JsonCallback {

  SummarySaveCallback(SetSummarySaveListener listener, String str) {
    parent = listener;
    summary = str;
  }

  final SetSummarySaveListener parent;
  /**
   * Captured at click time, so the value sent and the value broadcast are the same.
   */
  private final String summary;

  @Override
  public HttpRequestBase createRequest() {
    return ApiRequests.editGroupRequest(
        parent.activity.groupInfo.groupId, summary, null);
  }

  @Override
  public void onParse(JSONObject json) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    LoadingDialog.dismissLoading();
    Intent data = new Intent();
    data.putExtra("SUMMARY_ID_KEY", summary);
    DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_REFRESH_SUMMARY, data);
    parent.activity.finish();
    Toast.makeText(parent.activity.context,
        "\u7b80\u4ecb\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(String msg) {
    LoadingDialog.dismissLoading();
    // On error the screen stays open and the typed summary is kept.
    Toast.makeText(parent.activity.context,
        msg, Toast.LENGTH_SHORT).show();
  }

}
