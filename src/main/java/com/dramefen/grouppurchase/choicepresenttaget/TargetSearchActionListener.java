/*
 * Runs a nickname search from the search box. It hides the keyboard and searches only when the
 * text is non-empty.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dramefen.common.Navigator;

final class TargetSearchActionListener implements TextView.OnEditorActionListener {
	final ChoicePresentTagetActivity activity;

	TargetSearchActionListener(ChoicePresentTagetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Actions that arrive without a KeyEvent are ignored. Only an Enter key event starts a
		// search.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			Navigator.hideKeyboard(activity.searchInput);
			final  String keyword = activity.searchInput.getText().toString();
			if (keyword.length() > 0) {
				activity.adapter.search(keyword);
			}
		}
		// Returning false leaves the action unconsumed, so default editor handling still runs.
		return false;
	}

}
