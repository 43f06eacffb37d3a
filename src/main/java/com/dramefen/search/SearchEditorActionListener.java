package com.dramefen.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dramefen.common.Navigator;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Only the key down of a real Enter key starts a search; editor actions that arrive
		// without a KeyEvent are ignored.
		if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			Navigator.hideKeyboard(activity.searchEdit);
			activity.search(activity.searchEdit.getText().toString());
		}
		// Returning false leaves the event to the default handling.
		return false;
	}

}
