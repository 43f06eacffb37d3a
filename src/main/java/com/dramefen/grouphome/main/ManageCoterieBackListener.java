/*
 * Back button handler that finishes the manage screen.
 */
package com.dramefen.grouphome.main;

import android.view.View;

final class ManageCoterieBackListener implements View.OnClickListener {

	final ManageCoterieActivity activity;
	
	ManageCoterieBackListener(ManageCoterieActivity a){
		activity=a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
