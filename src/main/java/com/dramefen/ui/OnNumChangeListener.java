/*
 * Callback that NumTextWatcher calls with the editor's number after each text change.
 */
package com.dramefen.ui;

public interface OnNumChangeListener {
	
	void onNumChanged(int num);
	
}
