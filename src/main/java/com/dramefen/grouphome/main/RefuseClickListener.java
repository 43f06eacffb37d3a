/*
 * Refuses one join request: it shows the loading dialog, then submits a JoinRequestCallback with
 * action 2, which dismisses it.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class RefuseClickListener implements View.OnClickListener {
	final JoinRequestAdapter adapter;
	private final JoinRequest request;

	RefuseClickListener(JoinRequestAdapter a,JoinRequest r){
		adapter=a;
		request=r;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialog.showLoading(adapter.context);
		HttpHelper.submitJsonRequest(new JoinRequestCallback(adapter, request, 2));
	}

}
