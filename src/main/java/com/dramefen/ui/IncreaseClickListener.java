/*
 * Plus-button handler for UpDownNumEditor: it raises the number by one through setNum, but not
 * above maxNum.
 */
package com.dramefen.ui;

import android.view.View;

final class IncreaseClickListener implements View.OnClickListener {
	final UpDownNumEditor editor;

	IncreaseClickListener(UpDownNumEditor editor) {
		this.editor = editor;
	}
	
	public final void onClick(View view) {
		if (editor.num < editor.maxNum) {
			editor.setNum(editor.num+1);
		}
	}

}
