/*
 * Shows the paged replies of one message, fetched by message id and page number. Each bound row
 * gets listeners for the avatar, tap and long press; the long press reaches a shared confirm
 * dialog only when deletable is set, and replyable is passed on when opening the reply screen. The
 * detail loader sets both flags from the loaded data.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.common.TimeFormatter;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReplyListAdapter extends PagedListAdapter
{
	CommonDialog confirmDialog;
	int messageId;
	boolean deletable;
	boolean replyable;

	public ReplyListAdapter(Context context, ListView listView, int messageId)
	{
		super(context, listView);
		this.messageId = messageId;
	}

	final void showDeleteDialog(ReplyMessage message)
	{
		if (confirmDialog == null)
		{
			confirmDialog = new CommonDialog(context);
			confirmDialog.setTitle("温馨提示");
			confirmDialog.setContent("确定删除该回复？");
			confirmDialog.setLeftText("确认");
			confirmDialog.setRightText("取消");
		}

		// The dialog is built once and reused, so the listener is replaced on every show to act on
		// the message just pressed.
		confirmDialog.setListener(new ReplyDeleteDialogListener(this, message));
		confirmDialog.show();
	}

	protected final View createView()
	{
		return inflater.inflate(R.layout.leaveword_detail_list_item, null);
	}

	protected final ViewHolder createHolder(View convertView)
	{
		return new ReplyViewHolder(convertView);
	}

	protected final PageData parseJson(JSONObject json) throws JSONException
	{
		return ReplyMessage.parseMessageList(json);
	}

	public final HttpRequestBase createRequest(int pageNumber)
	{
		return ApiRequests.getMessageByIdRequest(messageId, pageNumber);
	}

	/**
	 * Inserts at the top without notifying the list; the caller must refresh it for the reply to
	 * appear.
	 */
	public final void addReply(ReplyMessage msg)
	{
		items.add(0, msg);
	}

	protected final void bindData(ViewHolder holder, Object data, int position)
	{
		ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
		ReplyMessage msg = (ReplyMessage) data;

		// Listeners are recreated on each bind because a reused row view may now show a different
		// message.
		replyHolder.avatar.setOnClickListener(new ReplyUserClickListener(this, msg));
		replyHolder.itemView.setOnLongClickListener(new ReplyLongClickListener(this, msg));
		replyHolder.itemView.setOnClickListener(new ReplyItemClickListener(this, msg));

		// Every row but the last shows its divider: with 3 replies, rows 0 and 1 show it and row 2
		// hides it while keeping its space.
		if (position < items.size() - 1)
		{
			replyHolder.divider.setVisibility(View.VISIBLE);
		}
		else
		{
			replyHolder.divider.setVisibility(View.INVISIBLE);
		}

		ImageDisplayer.display(replyHolder.avatar, msg.logo);
		replyHolder.name.setText(msg.nickname);
		replyHolder.time.setText(TimeFormatter.formatTimeAgo(msg.createTime));
		// Content is HTML so the coloured reply-to prefix renders.
		replyHolder.info.setText(Html.fromHtml(msg.content));
	}

	public final void setDeletable(boolean deletable)
	{
		this.deletable = deletable;
	}

	public final void setReplyable(boolean replyable)
	{
		this.replyable = replyable;
	}
}
