/*
 * Second step of an avatar change: once AvatarUploadCallback has read the three thumbnail URLs,
 * this request stores them on the user profile. On success it hides the loading dialog, records
 * the medium URL and the bitmap in UserManager and shows a toast; on error it shows the server's
 * message if one was parsed, else the error text.
 */
package com.dramefen.mainmenu.material;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class AvatarSaveCallback implements JsonCallback {

    private final Bitmap bitmap;
    final AvatarUploadCallback callback;
    private String message;

    AvatarSaveCallback(AvatarUploadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final HttpRequestBase createRequest() {
        // Only the three avatar URL arguments are filled; every other argument is null.
        return ApiRequests.setUserInfoRequest(null, null, callback.smallUrl, callback.mediumUrl, callback.largeUrl, null, null);
    }

    @Override
    public final void onParse(JSONObject responseJSON) throws JSONException {
        // isNull is true for both a missing key and a JSON null, so message stays null and onError
        // falls back to the error text.
        if (!responseJSON.isNull("message")) {
            message = responseJSON.getString("message");
        }
    }

    @Override
    public final void onSuccess(JSONObject responseJSON) {
        LoadingDialog.dismissLoading();
        UserManager.setAvatarUrl(callback.mediumUrl);
        UserManager.setAvatar(bitmap);
        Toast.makeText(callback.activity.context, "头像修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(String error) {
        LoadingDialog.dismissLoading();
        if (message != null) {
            Toast.makeText(callback.activity.context, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(callback.activity.context, error, Toast.LENGTH_SHORT).show();
        }
    }
}
