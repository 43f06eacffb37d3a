/*
 * Keeps UpDownNumEditor.num in step with its text. After every edit, including those made by
 * setNum, the field is parsed into num and the listener is told.
 */
package com.dramefen.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class NumTextWatcher implements TextWatcher {
	final UpDownNumEditor editor;

	NumTextWatcher(UpDownNumEditor editor) {
		this.editor = editor;
	}
	
	public final void afterTextChanged(Editable editable) {
		String str = editor.numEdit.getText().toString();
		// Clearing the field yields 0, which is below the 1 that the minus button keeps.
		if (str.length() != 0) {
			editor.num = Integer.parseInt(str);
		} else {
			editor.num = 0;
		}
		if (editor.listener != null) {
			editor.listener.onNumChanged(editor.num);
		}
		
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

}
