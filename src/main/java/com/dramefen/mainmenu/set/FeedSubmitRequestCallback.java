package com.dramefen.mainmenu.set;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class FeedSubmitRequestCallback implements JsonCallback {
    final FeedSubmitListener owner;
    private final String title;
    private final String content;
    private final String email;

    /**
     * Argument order is title, content, email, matching the call in FeedSubmitListener.
     */
    FeedSubmitRequestCallback(FeedSubmitListener paramFeedSubmitListener, String paramString1, String paramString2, String paramString3) {
        this.owner = paramFeedSubmitListener;
        this.title = paramString1;
        this.content = paramString2;
        this.email = paramString3;
    }

    @Override
    public final HttpRequestBase createRequest() {
        return ApiRequests.feedbackRequest(title, content, email);
    }

    @Override
    public final void onError(String paramString) {
        LoadingDialog.dismissLoading();
        Toast.makeText(this.owner.activity.context, paramString, Toast.LENGTH_SHORT).show();
    }

    /**
     * The response body is not needed; success alone closes the form.
     */
    @Override
    public final void onParse(JSONObject paramJSONObject) {
    }

    /**
     * Loading is dismissed on both paths; the feedback screen closes only on success, so input
     * survives an error.
     */
    @Override
    public final void onSuccess(JSONObject paramJSONObject) {
        LoadingDialog.dismissLoading();
        this.owner.activity.finish();
        Toast.makeText(this.owner.activity.context, "反馈成功", Toast.LENGTH_SHORT).show();
    }
}
