package com.dramefen.grouphome.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class JoinTypeClickListener implements View.OnClickListener {

	final ManageCoterieActivity activity;
	
	JoinTypeClickListener(ManageCoterieActivity a){
		activity=a;
	}
	
	@Override
	public void onClick(View v) {
		Context context = activity.context;
		GroupInfo groupInfo = activity.groupInfo;
		Intent intent = new Intent(context, SetJoinTypeActivity.class);
		// SetJoinTypeActivity receives a serialized copy and reads its joinAccess to preselect a
		// radio button.
		intent.putExtra("GROUPINFOBEAN_KEY", groupInfo);
		context.startActivity(intent);
	}

}
