/*
 * Posts a reply to a message and, on success, closes the reply screen and broadcasts a locally
 * built copy of the new reply. onParse keeps the id the server returns, and onSuccess combines it
 * with the current user's profile and the screen's target to build that copy.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;
import com.dramefen.common.ApiRequests;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class ReplySendCallback implements JsonCallback
{
	final ReplySendClickListener parent;
	private final String content;
	private int replyId;

	ReplySendCallback(ReplySendClickListener parent, String content)
	{
		this.parent = parent;
		this.content = content;
	}

	@Override
	public final HttpRequestBase createRequest()
	{
		// The trailing null sends no images with the reply.
		return ApiRequests.addGroupMessageRequest(this.parent.activity.groupId, this.parent.activity.messageId, content, this.parent.activity.toUserId, null);
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException
	{
		if (!json.isNull("id"))
		{
			// Without an id in the response, replyId stays 0.
			replyId = json.getInt("id");
		}
	}

	@Override
	public final void onSuccess(JSONObject data)
	{
		LoadingDialog.dismissLoading();
		Toast.makeText(this.parent.activity.context, "回复成功", Toast.LENGTH_SHORT).show();
		// finish only schedules closing, so the rest of this method still runs.
		this.parent.activity.finish();

		Intent intent = new Intent();
		ReplyMessage msg = new ReplyMessage();
		msg.id = replyId;
		msg.userId = UserManager.userId;
		msg.nickname = UserManager.getNickname();
		msg.logo = UserManager.getAvatarUrl();
		msg.groupId = this.parent.activity.groupId;
		msg.content = this.content;

		// Same prefix rule as parsed replies, so the local copy matches what a reload would show.
		if (this.parent.activity.toUserId != 0 && this.parent.activity.toUserId != UserManager.userId)
		{
			msg.content = "回复  <font color=\"#2cce9b\">" + this.parent.activity.toUserName + "</font>：" + msg.content;
		}

		msg.toUserId = this.parent.activity.toUserId;
		// Device clock in seconds.
		msg.createTime = (int) (System.currentTimeMillis() / 1000);
		intent.putExtra("REPLYMESSAGE", msg);
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_REPLY, intent);
	}

	@Override
	public final void onError(String msg)
	{
		LoadingDialog.dismissLoading();
		Toast.makeText(this.parent.activity.context, msg, Toast.LENGTH_SHORT).show();
	}
}
