/*
 * Minus-button handler for UpDownNumEditor: it lowers the number by one through setNum, but not
 * below 1.
 */
package com.dramefen.ui;

import android.view.View;

final class DecreaseClickListener implements View.OnClickListener {
	final UpDownNumEditor editor;

	DecreaseClickListener(UpDownNumEditor editor) {
		this.editor = editor;
	}
	
	public final void onClick(View view) {
		if (editor.num > 1) {
			editor.setNum(editor.num-1);
		}
	}
}
