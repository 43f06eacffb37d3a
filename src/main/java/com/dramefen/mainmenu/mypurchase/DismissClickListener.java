/*
 * Closes the appraisal dialog without sending anything; it serves the dialog's cancel button.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	DismissClickListener(AppraiseDialog dialog) {
		this.dialog = dialog;
	}
	
	final AppraiseDialog dialog;
	
	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
	
}
