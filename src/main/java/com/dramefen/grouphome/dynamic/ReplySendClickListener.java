/*
 * Sends the typed reply after showing the loading dialog, which the send callback dismisses on
 * either outcome.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.Toast;

import com.dramefen.net.HttpHelper;
import com.dramefen.mainmenu.set.LoadingDialog;

final class ReplySendClickListener implements View.OnClickListener
{
	final ReplyMessageActivity activity;

	ReplySendClickListener(ReplyMessageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		String text = this.activity.replyEdit.getText().toString();
		// Only empty text is refused; a reply of just spaces is still sent.
		if (text.length() <= 0)
		{
			Toast.makeText(this.activity.context, "请输入回复内容", Toast.LENGTH_SHORT).show();
			return;
		}

		LoadingDialog.showLoading(this.activity.context);
		HttpHelper.submitJsonRequest(new ReplySendCallback(this, text));
	}
}
