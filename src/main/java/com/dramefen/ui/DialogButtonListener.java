/*
 * Receives CommonDialog button clicks, called after the dialog has already been dismissed.
 */
package com.dramefen.ui;

public interface DialogButtonListener {
	void onLeftClick();

	void onRightClick();
}
