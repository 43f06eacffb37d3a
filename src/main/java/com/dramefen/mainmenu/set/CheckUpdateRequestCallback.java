/*
 * Callback for the update check request: it supplies the request, stores any update info during
 * onParse, then closes the loading dialog in onSuccess and either shows an update dialog or an
 * up-to-date toast. onError closes the dialog and shows the error text as a toast.
 */
package com.dramefen.mainmenu.set;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新请求回调
 */
final class CheckUpdateRequestCallback implements JsonCallback {
    final CheckUpdateClickListener owner;
    /**
     * Filled only by onParse; onSuccess treats null as no update, so it finds an update only if
     * onParse ran first.
     */
    private UpdateInfo updateInfo;

    CheckUpdateRequestCallback(CheckUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final HttpRequestBase createRequest() {
        return ApiRequests.checkForUpdateRequest();
    }

    @Override
    public final void onError(String error) {
        LoadingDialog.dismissLoading();
        Toast.makeText(owner.activity.context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onParse(JSONObject json) throws JSONException{
        // A missing key or a JSON null value leaves updateInfo null; note that the whole response
        // object, not the nested value, is passed to fromJson.
        if (!json.isNull("update_info"))
            updateInfo = UpdateInfo.fromJson(json);
    }

    @Override
    public final void onSuccess(JSONObject json) {
        LoadingDialog.dismissLoading();
        if (updateInfo != null) {
            new UpdateDialog(this.owner.activity, this.updateInfo, true).show();
        } else {
            Toast.makeText(this.owner.activity.context, "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
