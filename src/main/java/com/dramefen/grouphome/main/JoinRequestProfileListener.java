/*
 * Opens the member info screen for the applicant's userId when the row avatar is tapped.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.common.Navigator;

final class JoinRequestProfileListener implements View.OnClickListener{

	final JoinRequestAdapter adapter;
	private final JoinRequest request;
	
	JoinRequestProfileListener(JoinRequestAdapter a,JoinRequest r){
		adapter=a;
		request=r;
	}
	
	@Override
	public void onClick(View v) {
		Navigator.openMemberInfo(adapter.context, request.userId);
	}

}
