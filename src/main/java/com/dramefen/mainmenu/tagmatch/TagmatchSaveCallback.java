/*
 * Sends the checked tag ids to the server and handles the reply. On success it dispatches a
 * tagmatch change so the user tag screen reloads, hides the loading dialog, closes the list screen
 * and shows a toast. On error it hides the dialog and toasts the message, leaving the screen open
 * for another try.
 */
package com.dramefen.mainmenu.tagmatch;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class TagmatchSaveCallback implements JsonCallback {
	
	final TagmatchSaveListener saveListener;
	
    /**
     * Holds the comma-separated ids, such as "3,7,12", built by TagmatchSaveListener.
     */
    private final String tagIds;

    TagmatchSaveCallback(TagmatchSaveListener listener, String tagIds) {
    	this.saveListener = listener;
    	this.tagIds = tagIds;
    }

    @Override
    public final HttpRequestBase createRequest() {
        return ApiRequests.setUserTagRequest(tagIds);
    }

    @Override
    public final void onParse(JSONObject json) {
    }

    @Override
	public final void onSuccess(JSONObject json) {
    	DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_TAGMATCH_CHANGE, new Intent());
		LoadingDialog.dismissLoading();
		saveListener.activity.finish();
		Toast.makeText(saveListener.activity.context, "标签修改成功", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final void onError(String message) {
		LoadingDialog.dismissLoading();
		Toast.makeText(saveListener.activity.context, message, Toast.LENGTH_SHORT).show();
	}
}
