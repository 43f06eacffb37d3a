/*
 * Callback for one feedback submission: it keeps the form values captured at submit time, builds
 * the request from them, and closes the loading dialog on both error and success, finishing the
 * feedback screen only on success.
 */
package com.dramefen.mainmenu.set;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class FeedSubmitRequestCallback implements JsonCallback {
    final FeedSubmitListener owner;
    /**
     * Set once in the constructor, so edits made to the form after submit do not change this
     * request.
     */
    private final String title;
    private final String content;
    private final String email;

    FeedSubmitRequestCallback(FeedSubmitListener owner, String title, String content, String email) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.email = email;
    }

    @Override
    public final HttpRequestBase createRequest() {
        return ApiRequests.feedbackRequest(title, content, email);
    }

    @Override
    public final void onError(String error) {
        LoadingDialog.dismissLoading();
        Toast.makeText(this.owner.activity.context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onParse(JSONObject json) {
    }

    @Override
    public final void onSuccess(JSONObject json) {
        LoadingDialog.dismissLoading();
        this.owner.activity.finish();
        Toast.makeText(this.owner.activity.context, "反馈成功", Toast.LENGTH_SHORT).show();
    }
}
