/*
 * Starts posting the typed message with any picked images, and shows the loading dialog that the
 * submit callback dismisses.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.Toast;

import com.dramefen.net.HttpHelper;
import com.dramefen.mainmenu.set.LoadingDialog;

final class ReportSubmitClickListener implements View.OnClickListener
{
	final ReportDynamicActivity activity;

	ReportSubmitClickListener(ReportDynamicActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		String message = this.activity.messageEdit.getText().toString();
		// Only empty text is refused; a message with images but no text is not sent.
		if (message.length() > 0)
		{
			HttpHelper.submitTask(new ReportSubmitCallback(this, message));
			LoadingDialog.showLoading(this.activity.context);
		}
		else
		{
			Toast.makeText(this.activity.context, "请输入留言内容", Toast.LENGTH_SHORT).show();
		}
	}
}
