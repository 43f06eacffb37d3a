/*
 * Sends the delete request for one reply and, on success, removes that reply from the list and
 * tells the detail screen; on error it shows the server's message.
 */
package com.dramefen.grouphome.dynamic;

import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;
import com.dramefen.common.ApiRequests;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class ReplyDeleteCallback implements JsonCallback
{
	final ReplyDeleteDialogListener parent;
	private final ReplyMessage message;

	ReplyDeleteCallback(ReplyDeleteDialogListener parent, ReplyMessage message)
	{
		this.parent = parent;
		this.message = message;
	}

	@Override
	public final HttpRequestBase createRequest()
	{
		return ApiRequests.deleteGroupMessageRequest(this.message.id);
	}

	@Override
	public final void onParse(JSONObject json)
	{
	}

	@Override
	public final void onSuccess(JSONObject data)
	{
		LoadingDialog.dismissLoading();

		// ReplyMessage does not override equals, so this removes the exact object bound to the
		// pressed row. The adapter's context must be the detail activity, since the last step
		// casts to it.
		this.parent.adapter.items.remove(this.message);
		this.parent.adapter.notifyDataSetChanged();
		Toast.makeText(this.parent.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();

		((LeaveWordDetailActivity) this.parent.adapter.context).onReplyDeleted();
	}

	@Override
	public final void onError(String msg)
	{
		LoadingDialog.dismissLoading();
		Toast.makeText(this.parent.adapter.context, msg, Toast.LENGTH_SHORT).show();
	}
}
