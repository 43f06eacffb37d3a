/*
 * First step of an avatar change: uploads the bitmap under the user_logo image type and reads the
 * small, medium and large thumbnail URLs from the response. On success it chains an
 * AvatarSaveCallback that reads those URLs from this object. Only the error path here dismisses
 * the loading dialog; on success AvatarSaveCallback does it after the profile update ends.
 */
package com.dramefen.mainmenu.material;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUploadCallback implements JsonCallback {

    private final Bitmap bitmap;
    final MaterialActivity activity;
    /**
     * Set in onParse and read later by AvatarSaveCallback; all three stay null if the response has
     * no thumbs object.
     */
    String largeUrl;
    String mediumUrl;
    String smallUrl;

    AvatarUploadCallback(MaterialActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final HttpRequestBase createRequest() {
        return ApiRequests.uploadImageRequest("user_logo", bitmap);
    }

    @Override
    public final void onParse(JSONObject responseJSON) throws JSONException {
        if (!responseJSON.isNull("thumbs")) {
            // If thumbs is present but lacks one of the three keys, getString throws
            // JSONException.
            JSONObject thumbs = responseJSON.getJSONObject("thumbs");
            smallUrl = thumbs.getString("small");
            mediumUrl = thumbs.getString("medium");
            largeUrl = thumbs.getString("large");
        }
    }

    @Override
    public final void onSuccess(JSONObject responseJSON) {
        HttpHelper.submitJsonRequest(new AvatarSaveCallback(this, bitmap));
    }

    @Override
    public final void onError(String error) {
        LoadingDialog.dismissLoading();
        Toast.makeText(activity.context, error, Toast.LENGTH_SHORT).show();
    }
}
