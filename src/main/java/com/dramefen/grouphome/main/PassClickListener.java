/*
 * Approves one join request: it shows the loading dialog, then submits a JoinRequestCallback with
 * action 1, which dismisses it.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class PassClickListener implements View.OnClickListener {

	final JoinRequestAdapter adapter;
	private final JoinRequest request;
	
	PassClickListener(JoinRequestAdapter a,JoinRequest r){
		adapter=a;
		request=r;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialog.showLoading(adapter.context);
		HttpHelper.submitJsonRequest(new JoinRequestCallback(adapter, request, 1));
	}
}
