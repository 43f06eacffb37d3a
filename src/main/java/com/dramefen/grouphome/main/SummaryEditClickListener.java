/*
 * Opens SetSummaryActivity with the manage screen's GroupInfo as a serializable extra, under the
 * same key ManageCoterieActivity reads.
 */
package com.dramefen.grouphome.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SummaryEditClickListener implements View.OnClickListener {

	final ManageCoterieActivity activity;
	
	SummaryEditClickListener(ManageCoterieActivity a){
		activity=a;
	}
	
	@Override
	public void onClick(View v) {
		Context context = activity.context;
		GroupInfo groupInfo = activity.groupInfo;
		Intent intent = new Intent(context, SetSummaryActivity.class);
		intent.putExtra("GROUPINFOBEAN_KEY", groupInfo);
		context.startActivity(intent);
	}

}
