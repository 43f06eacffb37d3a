/*
 * On a tap on a user row, shows a confirmation naming the order and that user. It binds the
 * dialog's buttons to a PresentConfirmListener for that user.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.text.Html;
import android.view.View;

import com.dramefen.ui.CommonDialog;

final class TargetItemClickListener implements View.OnClickListener {
	final TargetSearchAdapter adapter;
	private final TargetUserItem user;

	TargetItemClickListener(TargetSearchAdapter adapter,final TargetUserItem user){
		this.adapter = adapter;
		this.user=user;
	}
	
	@Override
	public final void onClick(View v) {
		// One dialog per adapter is created and titled on the first tap, then reused. Each tap
		// resets only the content and listener, so the last tapped user is the one confirmed.
		if (adapter.confirmDialog == null) {
			adapter.confirmDialog = new CommonDialog(adapter.context);
			adapter.confirmDialog.setTitle("温馨提示");
			adapter.confirmDialog.setLeftText("确认");
			adapter.confirmDialog.setRightText("取消");
		}
		
		adapter.confirmDialog.setContent(Html.fromHtml("确定将"+adapter.orderName+"赠送给<font color=\"#2cce9b\">"+user.nickname+"</font>吗？"));
		adapter.confirmDialog.setListener(new PresentConfirmListener(adapter,user));
		adapter.confirmDialog.show();
	}

}
