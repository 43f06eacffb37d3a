/*
 * Click handler for a redeem-code row. It copies the text currently shown in that row's code view
 * to the system clipboard, then confirms with a short toast.
 */
package com.dramefen.grouppurchase.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class CopyClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	private final TextView copyTextView;
	
	CopyClickListener(OrderDetailActivity activity, TextView copyTextView){
        this.activity = activity;
        this.copyTextView = copyTextView;
	}
	
	@Override
	public final void onClick(View v) {
		// Above API level 11 the content clipboard service is used. At 11 and below, the same
		// service is cast to the older text clipboard class instead.
		if (Build.VERSION.SDK_INT > 11) {
			android.content.ClipboardManager copyClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			copyClipboard.setText(copyTextView.getText());
		}else{
			android.text.ClipboardManager copyClipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			copyClipboard.setText(copyTextView.getText());
		}
		Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
	}
}
