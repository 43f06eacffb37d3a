/*
 * Sends the chosen match state to the server as the last field of a user-info update. On success
 * it dismisses loading, shows a toast, stores the tag in UserManager and closes the screen. On
 * error it shows the server's message if onParse found one, else the error text.
 */
package com.dramefen.mainmenu.material;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class MarrySetSaveCallback implements JsonCallback {

    private String message;
    final MarrySetSaveClickListener listener;

    MarrySetSaveCallback(MarrySetSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final HttpRequestBase createRequest() {
        // matchState is 0 or 1 as set by the save listener, so the field is sent as "0" or "1".
        return ApiRequests.setUserInfoRequest(null, null, null, null, null, null, String.valueOf(listener.activity.matchState));
    }

    @Override
    public final void onParse(JSONObject responseJSON) throws JSONException {
        if (!responseJSON.isNull("message")) {
            message = responseJSON.getString("message");
        }
    }

    @Override
    public final void onSuccess(JSONObject responseJSON) {
        LoadingDialog.dismissLoading();
        Toast.makeText(listener.activity.context, "匹配设置成功", Toast.LENGTH_SHORT).show();
        // UserManager is updated only after the server accepts the change, so a failed request
        // leaves the local tag as it was.
        UserManager.setMatchTag(listener.activity.matchState);
        // The screen closes only on success; on error it stays open so the user can try again.
        listener.activity.finish();
    }

    @Override
    public final void onError(String error) {
        LoadingDialog.dismissLoading();
        if (message != null) {
            Toast.makeText(listener.activity.context, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(listener.activity.context, error, Toast.LENGTH_SHORT).show();
        }
    }
}
