/*
 * Saves a new join type for a group. It maps the checked radio button to a code and sends an edit
 * request carrying only that code. On success it broadcasts the code so listeners such as
 * ManageCoterieDataChangeListener update, then closes the settings screen.
 */
package com.dramefen.grouphome.main;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.R;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class JoinTypeRequestCallback implements JsonCallback {

  JoinTypeRequestCallback(SetJoinTypeSaveListener listener) {
    parent = listener;
  }

  final SetJoinTypeSaveListener parent;
  /**
   * Written in createRequest and read again in onSuccess, so the value broadcast always matches
   * the one sent.
   */
  private int joinType;

  @Override
  public HttpRequestBase createRequest() {
    // Free maps to 0, examine to 1 and none to 2. If no listed button is checked, joinType keeps
    // its previous value, which is 0 on first use.
    switch (parent.activity.joinTypeGroup.getCheckedRadioButtonId()) {
      case R.id.jointype_free_radiobutton:
        joinType = 0;
        break;
      case R.id.jointype_examine_radiobutton:
        joinType = 1;
        break;
      case R.id.jointype_no_radiobutton:
        joinType = 2;
        break;
    }// end switch

    // null is passed in the summary position, and the code is sent as a string; choosing examine,
    // for example, sends "1".
    return ApiRequests.editGroupRequest(
        parent.activity.groupInfo.groupId, null,
        String.valueOf(joinType));
  }

  @Override
  public void onParse(JSONObject json) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    LoadingDialog.dismissLoading();
    Intent data = new Intent();
    data.putExtra("JOINACCESS_KEY", joinType);
    DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_REFRESH_JOINACCESS, data);
    // The toast uses the activity's stored context, so it is raised after finish is called.
    parent.activity.finish();
    Toast.makeText(parent.activity.context,
        "\u52a0\u5165\u65b9\u5f0f\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(String msg) {
    LoadingDialog.dismissLoading();
    Toast.makeText(parent.activity.context,
        msg, Toast.LENGTH_SHORT).show();
  }

}
