/*
 * Network callback for liking a message from the detail screen. It builds the like request for the
 * activity's leaveWordId and shows the server's error text on failure. On success it updates the
 * activity's count and liker list in place. Both outcome paths dismiss the loading dialog that
 * LikeClickListener opened.
 */
package com.dramefen.grouphome.dynamic;

import android.widget.Toast;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.main.UserManager;
import com.dramefen.net.JsonCallback;

final class LikeCallback implements JsonCallback {

    LikeCallback(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    @Override
    public final HttpRequestBase createRequest() {
        return ApiRequests.setGroupGoodRequest(this.likeClickListener.activity.leaveWordId);
    }

    @Override
    public final void onError(String error) {
        Toast.makeText(this.likeClickListener.activity.context, error, Toast.LENGTH_SHORT).show();
        LoadingDialog.dismissLoading();
    }

    @Override
    public final void onParse(JSONObject object) {
    }

    @Override
    public final void onSuccess(JSONObject object) {
        Toast.makeText(this.likeClickListener.activity.context, "点赞成功", Toast.LENGTH_SHORT).show();
        // Updates local state instead of refetching: praiseCount 5 becomes 6, and the praise button
        // is disabled against a second like.
        this.likeClickListener.activity.leaveWordDetail.praiseCount++;
        this.likeClickListener.activity.praiseView.setEnabled(false);
        this.likeClickListener.activity.refreshPraiseCount();
        // The current user is inserted at index 0, so the newest liker comes first when
        // showPraiseNames redraws the names.
        PraiseUser item = new PraiseUser();
        item.nickname = UserManager.getNickname();
        this.likeClickListener.activity.leaveWordDetail.praiseList.add(0, item);
        LeaveWordDetailActivity.showPraiseNames(this.likeClickListener.activity);
        LoadingDialog.dismissLoading();
    }

    final LikeClickListener likeClickListener;
}
