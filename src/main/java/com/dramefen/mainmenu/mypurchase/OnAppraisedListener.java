/*
 * Notified after the server accepts an appraisal submitted from the appraisal dialog.
 */
package com.dramefen.mainmenu.mypurchase;

public interface OnAppraisedListener {
	
	void onAppraised();
	
}
